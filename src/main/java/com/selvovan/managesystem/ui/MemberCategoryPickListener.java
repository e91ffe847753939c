/*
 * Applies the category picked in the list dialog to the card-issuing screen. The display name goes
 * to the category label and the item's code goes to the activity's categoryId.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.dialog.ListCallback;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean.MemberCategoryItem;

import java.util.List;

class MemberCategoryPickListener implements ListCallback {

	private final List names;
	private final List items;
	final MemberCategoryCallback parent;

	MemberCategoryPickListener(MemberCategoryCallback parent, List categoryNames,
			List categoryItems) {
		super();
		this.parent=parent;
		// Both lists share the same indexes.
		this.names = categoryNames;
		this.items = categoryItems;
	}

	@Override
	public void onSelect(int index) {
		// index comes from the dialog and must be a valid position in both lists.
		parent.activity.tvCategory.setText((CharSequence) names.get(index));
		parent.activity.categoryId = ((MemberCategoryItem) items.get(index)).getCode();
	}
}
