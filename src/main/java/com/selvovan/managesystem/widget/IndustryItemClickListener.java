/*
 * Handles a tap on an industry row: it takes the Items at the tapped position, dismisses the
 * dialog, then passes the item to the dialog's IndustrySelectCallback.
 */
package com.selvovan.managesystem.widget;

import android.view.View;
import android.widget.AdapterView;

import com.selvovan.managesystem.net.bean.response.GetIndustryBean.Items;

import java.util.List;

class IndustryItemClickListener implements AdapterView.OnItemClickListener{
	
	final IndustryCallback callback;
	private final List items;

	IndustryItemClickListener(IndustryCallback callback, List items){
		this.callback = callback;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Items item = (Items) items.get(position);
		// Dismissing first means the selection handler runs with the dialog already closed.
		callback.dialog.dismiss();
		callback.dialog.callback.onSelected(item);
	}
}
