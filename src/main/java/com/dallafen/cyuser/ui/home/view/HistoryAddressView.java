/*
 * Screen-side callbacks the presenter drives around one history request: loading markers first,
 * then either the parsed page or a failure.
 */
package com.dallafen.cyuser.ui.home.view;

import com.dallafen.cyuser.ui.home.model.HistoryAddressModel;

import java.util.List;

public interface HistoryAddressView {

	void setAddress(String pagecount, List<HistoryAddressModel> data);

	void showMessage(String msg);

	void showLoading();

	void dismissLoading();

	void showProgress();

	void hideProgress();

	void onFail();
}
