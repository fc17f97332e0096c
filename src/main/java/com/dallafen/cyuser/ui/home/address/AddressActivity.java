/*
 * Detail step of address picking: shows the chosen place from the incoming model and, on confirm,
 * stores the typed detail in it and returns it under the same model extra with RESULT_OK.
 */
package com.dallafen.cyuser.ui.home.address;

import android.content.Intent;
import android.os.Bundle;
import android.widget.*;

import butterknife.*;

import com.dallafen.cyuser.R;
import com.dallafen.cyuser.base.BaseActivity;
import com.dallafen.cyuser.ui.home.model.AddressModel;

//地址详情：补充门牌号等
public class AddressActivity extends BaseActivity {

	@BindView(R.id.tv_poi)
	TextView tvPoi;
	@BindView(R.id.et_detail)
	EditText etDetail;

	private AddressModel addressModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);
		ButterKnife.bind(this);
		// The caller must supply the model extra, or the next line fails.
		addressModel = (AddressModel) getIntent().getSerializableExtra("model");
		tvPoi.setText(addressModel.getPOI());
	}

	@OnClick(R.id.tv_confirm)
	public void confirm() {
		addressModel.setPOI_info(etDetail.getText().toString());
		setResult(RESULT_OK, new Intent().putExtra("model", addressModel));
		finish();
	}
}
