/*
 * Turns a tap on a row of the product list into a selection: the dialog closes, then its listener
 * gets the Item.
 */
package com.selvovan.managesystem.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.selvovan.managesystem.net.bean.response.TimesProductsBean.Item;

import java.util.List;

class TimesProductClickListener implements OnItemClickListener{
	final TimesProductsCallback callback;
	private final List items;
	TimesProductClickListener(TimesProductsCallback callback ,List items){
		this.callback = callback;
		this.items = items;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes this list directly because the adapter's names were added from it
		// in the same order.
		Item item = (Item) items.get(position);
		callback.dialog.dismiss();
		callback.dialog.listener.onSelect(item);
	}
}
