/*
 * Address search screen: the typed text is geocoded within the model's city; a hit fills the
 * incoming model's place and coordinates and returns it with RESULT_OK, while empty input or a
 * miss only toasts and the screen stays open.
 */
package com.dallafen.cyuser.ui.home.address;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.*;

import com.baidu.mapapi.search.geocode.*;
import com.dallafen.cyuser.R;
import com.dallafen.cyuser.base.BaseActivity;
import com.dallafen.cyuser.ui.home.model.AddressModel;
import com.dallafen.cyuser.utils.RxToast;

//在当前城市搜索地址
public class SearchAddressActivity extends BaseActivity implements OnGetGeoCoderResultListener {

	@BindView(R.id.et_search)
	EditText etSearch;

	private AddressModel addressModel;
	private GeoCoder geoCoder;
	/**
	 * Kept from the latest search so the asynchronous result can use it as the place name.
	 */
	private String keyword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_address);
		ButterKnife.bind(this);
		addressModel = (AddressModel) getIntent().getSerializableExtra("model");
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		geoCoder.destroy();
	}

	@OnClick(R.id.tv_search)
	public void search() {
		// Trimmed, so text of only spaces counts as empty and no geocode is sent.
		keyword = etSearch.getText().toString().trim();
		if (keyword.isEmpty()) {
			RxToast.normal("请输入地址");
		} else {
			// The city limits the search; for example, 武林广场 is looked up in 杭州市.
			geoCoder.geocode(new GeoCodeOption().city(addressModel.getCity()).address(keyword));
		}
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
		if (geoCodeResult.getLocation() == null) {
			RxToast.normal("未找到该地点");
			return;
		}
		addressModel.setPOI(keyword);
		// Cleared so a detail from an earlier step never sticks to the new place.
		addressModel.setPOI_info("");
		addressModel.setLatitude(geoCodeResult.getLocation().latitude);
		addressModel.setLongitude(geoCodeResult.getLocation().longitude);
		setResult(RESULT_OK, new Intent().putExtra("model", addressModel));
		finish();
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
	}
}
