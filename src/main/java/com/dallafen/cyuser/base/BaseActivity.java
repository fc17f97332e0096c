/*
 * Base screen for the app: subclasses get mActivity and a swipe-back helper, both made in onCreate
 * and so usable only after super.onCreate, and can check connectivity before network work.
 */
package com.dallafen.cyuser.base;

import android.app.Activity;
import android.net.*;
import android.os.Bundle;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.dallafen.cyuser.utils.RxToast;

public class BaseActivity extends Activity {

	protected Activity mActivity;
	protected BGASwipeBackHelper mSwipeBackHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		mSwipeBackHelper = new BGASwipeBackHelper(this);
	}

	public boolean checkNetState() {
		// A null NetworkInfo means no active network, so it counts as offline.
		NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			RxToast.normal("网络不可用");
			return false;
		}
		return true;
	}
}
