/*
 * Handles a tap in the shop list that ShopsCallback builds: the tapped position picks a
 * GetShopsBean.Items, the dialog closes, then the dialog's ItemSelectListener gets the item.
 */
package com.selvovan.managesystem.widget;

import android.view.View;
import android.widget.AdapterView;

import com.selvovan.managesystem.net.bean.response.GetShopsBean;

import java.util.List;

class ShopItemClickListener implements AdapterView.OnItemClickListener {

	final ShopsCallback parent;
	/**
	 * The same list, in the same order, that the adapter's store names came from, so positions
	 * match.
	 */
	private final List items;

	ShopItemClickListener(ShopsCallback parent, List items) {
		this.parent = parent;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int item_index,
			long id) {
		GetShopsBean.Items item = (GetShopsBean.Items) items.get(item_index);
		this.parent.dialog.dismiss();
		this.parent.dialog.callback.onItemSelected(item);

	}
}
