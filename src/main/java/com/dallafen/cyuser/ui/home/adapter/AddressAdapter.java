/*
 * Binds Baidu PoiInfo places into item_address rows, the name into tv_name and the address into
 * tv_address; BGARecyclerViewAdapter keeps the list and calls fillData for each row.
 */
package com.dallafen.cyuser.ui.home.adapter;

import android.support.v7.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.*;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dallafen.cyuser.R;

//附近地点
public class AddressAdapter extends BGARecyclerViewAdapter<PoiInfo> {

	public AddressAdapter(RecyclerView recyclerView) {
		super(recyclerView, R.layout.item_address);
	}

	@Override
	protected void fillData(BGAViewHolderHelper helper, int position, PoiInfo model) {
		helper.setText(R.id.tv_name, model.name).setText(R.id.tv_address, model.address);
	}
}
