/*
 * Receives the member category response for a MemberCategoryDialog and shows it as a list to pick
 * from. onSuccess casts the parsed data to GetMemberCategoryBean and passes it to showItems.
 * showItems shows the dialog, lists each item's name in type_list, and hands the listener the same
 * items list. The names follow that list's order, so a row's position indexes straight back to its
 * MemberCategoryItem.
 */
package com.selvovan.managesystem.widget;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean.MemberCategoryItem;

import java.util.ArrayList;
import java.util.List;

class MemberCategoryCallback extends AsyncHttpResponseCallback{
	final MemberCategoryDialog dialog;
	
	MemberCategoryCallback(MemberCategoryDialog dialog, Class c){
		super(c);
		this.dialog = dialog;
	}
	
	@Override
	public void onSuccess(Object data) {
		// The cast holds only when GetMemberCategoryBean.class was the class given to the
		// constructor.
		GetMemberCategoryBean memberCategoryBean = (GetMemberCategoryBean)data; 
		showItems(memberCategoryBean);
	}

	public void showItems(GetMemberCategoryBean memberCategoryBean) {
		final List<MemberCategoryItem> items = memberCategoryBean.getItem();
		List<String> itemNames = new ArrayList<String>();
		for(MemberCategoryItem item : items){
			itemNames.add(item.getName());
		}
		// The dialog is shown before type_list is looked up so that its content view is in place.
		dialog.show();
		final ListView list = (ListView) dialog.findViewById(R.id.type_list);
		list.setAdapter(new ArrayAdapter(dialog.context,
				R.layout.list_item_text, R.id.item_text,
				itemNames));
		list.setOnItemClickListener(new MemberCategoryItemClickListener(this, items));
	}
}
