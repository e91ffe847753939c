/*
 * Turns a tap on a row of the gift list into a selection: the dialog closes, then its callback
 * gets the GiftInfo.
 */
package com.selvovan.managesystem.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.selvovan.managesystem.net.bean.response.GetIntegralGiftBean.GiftInfo;

import java.util.List;

class GiftItemClickListener implements OnItemClickListener{
	final GiftListCallback owner;
	private final List items;
	GiftItemClickListener(GiftListCallback owner ,List items){
		this.owner = owner;
		this.items = items;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes this list directly because the adapter's names were added from it
		// in the same order.
		GiftInfo item = (GiftInfo) items.get(position);
		owner.dialog.dismiss();
		owner.dialog.callback.onSelect(item);
	}
}
