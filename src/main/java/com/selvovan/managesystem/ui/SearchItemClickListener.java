/*
 * Item-click handler for the goods search list. It passes the tapped row's view, position and id
 * to the adapter's toggleItem.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * 勾选或取消勾选搜索到的商品
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final AddGoodsSearchActivity activity;

	SearchItemClickListener(AddGoodsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.adapter.toggleItem(view, position, id);
	}
}
