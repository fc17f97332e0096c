/*
 * Loads a page of saved addresses for a HistoryAddressView. attach must come before
 * getHistoryAddress, which marks loading, fetches and parses JSON off the main thread, then passes
 * either the page count and entries or a failure to the view.
 */
package com.dallafen.cyuser.ui.home.presenter;

import android.net.Uri;
import android.os.AsyncTask;

import com.dallafen.cyuser.*;
import com.dallafen.cyuser.ui.home.model.HistoryAddressModel;
import com.dallafen.cyuser.ui.home.view.HistoryAddressView;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;

public class HistoryAddressPresenter {

	private HistoryAddressView view;

	public void attach(HistoryAddressView view) {
		this.view = view;
	}

	//GET History，参数为query，后台请求，结果回到主线程
	public void getHistoryAddress(Map<String, String> params) {
		view.showLoading();
		// Each param becomes an encoded query pair in map order; for example, Uid=u1 and Type=0
		// give base_url + History?Uid=u1&Type=0.
		final Uri.Builder url = Uri.parse(UserApplication.getInstance().getString(R.string.base_url) + "History").buildUpon();
		for (Map.Entry<String, String> param : params.entrySet()) {
			url.appendQueryParameter(param.getKey(), param.getValue());
		}
		new AsyncTask<Void, Void, Answer>() {
			@Override
			protected Answer doInBackground(Void... voids) {
				try (InputStreamReader reader = new InputStreamReader(new URL(url.toString()).openStream(), "UTF-8")) {
					return new Gson().fromJson(reader, Answer.class);
				} catch (Exception e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Answer answer) {
				view.dismissLoading();
				if (answer == null || answer.pagecount == null) {
					view.onFail();
				} else {
					view.setAddress(answer.pagecount, answer.data);
				}
			}
		}.execute();
	}

	private static class Answer {
		String pagecount;
		List<HistoryAddressModel> data;
	}
}
