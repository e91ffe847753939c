/*
 * Handles a tap on a member category row: it takes the MemberCategoryItem at that position, closes
 * the dialog, then reports the item to the dialog's MemberCategorySelectCallback.
 */
package com.selvovan.managesystem.widget;

import android.view.View;
import android.widget.AdapterView;

import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean.MemberCategoryItem;

import java.util.List;

class MemberCategoryItemClickListener implements AdapterView.OnItemClickListener{
	
	final MemberCategoryCallback callback;
	private final List items;

	MemberCategoryItemClickListener(MemberCategoryCallback callback, List items){
		this.callback = callback;
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MemberCategoryItem item = (MemberCategoryItem) items.get(position);
		// Dismissing before the callback means the handler sees the dialog already closed.
		callback.dialog.dismiss();
		callback.dialog.callback.onSelected(item);
	}
}
