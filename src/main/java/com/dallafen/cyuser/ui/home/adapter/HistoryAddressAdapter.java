/*
 * Binds saved history entries into the same item_address rows as AddressAdapter, but tv_name gets
 * the stored address text and tv_address the city, so both lists render alike.
 */
package com.dallafen.cyuser.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.*;

import com.dallafen.cyuser.R;
import com.dallafen.cyuser.ui.home.model.HistoryAddressModel;

//常用地址
public class HistoryAddressAdapter extends BGARecyclerViewAdapter<HistoryAddressModel> {

	public HistoryAddressAdapter(RecyclerView recyclerView) {
		super(recyclerView, R.layout.item_address);
	}

	@Override
	protected void fillData(BGAViewHolderHelper helper, int position, HistoryAddressModel model) {
		helper.setText(R.id.tv_name, model.getSendaddress()).setText(R.id.tv_address, model.getCity());
	}
}
