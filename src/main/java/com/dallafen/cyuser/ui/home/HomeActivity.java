/*
 * Home screen with sender and receiver fields: a tap opens SelectAddressActivity with a new
 * AddressModel for that side, and the model sent back fills that field.
 */
package com.dallafen.cyuser.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.*;

import com.dallafen.cyuser.R;
import com.dallafen.cyuser.base.BaseActivity;
import com.dallafen.cyuser.constant.Gps;
import com.dallafen.cyuser.ui.home.address.SelectAddressActivity;
import com.dallafen.cyuser.ui.home.model.AddressModel;

//首页：寄件地址、收件地址
public class HomeActivity extends BaseActivity {

	@BindView(R.id.tv_send)
	TextView tvSend;
	@BindView(R.id.tv_receive)
	TextView tvReceive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		ButterKnife.bind(this);
	}

	@OnClick({R.id.tv_send, R.id.tv_receive})
	public void onClick(View view) {
		AddressModel model = new AddressModel();
		// The type doubles as the request code, so onActivityResult maps 0 to tvSend and 1 to
		// tvReceive.
		model.setType(view == tvSend ? 0 : 1);
		model.setCity(Gps.SEL_CITY);
		model.setGeo(true);//只有城市，还没有经纬度
		Intent intent = new Intent(mActivity, SelectAddressActivity.class);
		intent.putExtra("model", model);
		mSwipeBackHelper.forward(intent, model.getType());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// The shown text joins the place and its detail; for example, 杭州 and 3号楼 give 杭州3号楼.
			AddressModel model = (AddressModel) data.getSerializableExtra("model");
			(requestCode == 0 ? tvSend : tvReceive).setText(model.getPOI() + model.getPOI_info());
		}
	}
}
