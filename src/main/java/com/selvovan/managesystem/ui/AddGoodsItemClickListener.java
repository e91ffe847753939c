/*
 * Relays a tap on a goods row to the activity's adapter, which toggles the item for that row using
 * the tapped view, position and id.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * 选择商品条目，添加商品
 */
class AddGoodsItemClickListener implements OnItemClickListener {
	final AddGoodsActivity activity;

	AddGoodsItemClickListener(AddGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position and id come straight from the list, so the adapter must back the
		// AdapterView this listener is attached to.
		activity.adapter.toggleItem(view, position, id);
	}
}
