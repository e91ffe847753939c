package com.selvovan.managesystem.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.selvovan.managesystem.net.bean.response.ProductNatureBean.ProductItem;

import java.util.List;

/**
 * Turns a tap on a row of the nature list into a selection: the dialog closes, then its callback
 * gets the ProductItem.
 */
class NatureItemClickListener implements OnItemClickListener{
	final NatureListCallback owner;
	private final List items;
	NatureItemClickListener(NatureListCallback owner ,List items){
		this.owner = owner;
		this.items = items;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes this list directly because the adapter's names were added from it
		// in the same order.
		ProductItem item = (ProductItem) items.get(position);
		owner.dialog.dismiss();
		owner.dialog.callback.onSelect(item);
	}
}
