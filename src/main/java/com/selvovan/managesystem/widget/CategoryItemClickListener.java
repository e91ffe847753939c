/*
 * Turns a tap on a row of the category list into a selection: the dialog closes, then its callback
 * gets the item.
 */
package com.selvovan.managesystem.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.selvovan.managesystem.net.bean.response.ProductCategoryBean.Item;

import java.util.List;

class CategoryItemClickListener implements OnItemClickListener{
	final CategoryListCallback owner;
	private final List items;
	CategoryItemClickListener(CategoryListCallback owner ,List items){
		this.owner = owner;
		this.items = items;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes this list directly because the adapter's names were added from it
		// in the same order.
		Item item = (Item) items.get(position);
		owner.dialog.dismiss();
		owner.dialog.callback.onSelect(item);
	}
}
