/*
 * Applies a member-category pick from the list dialog to the edit screen. The name goes on
 * categoryButton and the item's code goes into memberCategoryId. Both lists are the ones
 * MemberCategoryListCallback filled in the same order, so one position picks matching entries.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.dialog.ListCallback;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean.MemberCategoryItem;

import java.util.List;

class MemberCategoryClickListener implements ListCallback {

	final MemberCategoryListCallback listener;
	private final List categoryItems;
	private final List categoryNames;

	/**
	 * The argument order here is names, then items, which is the reverse of
	 * MemberCategoryListCallback's constructor.
	 */
	MemberCategoryClickListener(MemberCategoryListCallback listener, List memberCategoryNames, List memberCategoryBeans) {
		this.listener = listener;
		this.categoryNames=memberCategoryNames;
		this.categoryItems=memberCategoryBeans;
	}

	public void onSelect(int position) {
		listener.activity.categoryButton.setText((CharSequence) (categoryNames.get(position)));
		listener.activity.memberCategoryId=((MemberCategoryItem)categoryItems.get(position)).getCode();
	}

}
