package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.dialog.ListCallback;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean.MemberCategoryItem;

import java.util.List;

class MemberCategoryPickListener implements ListCallback {

	private final List items;
	private final List names;
	final MemberCategoryCallback parent;

	MemberCategoryPickListener(MemberCategoryCallback parent, List categoryNames,
			List categoryItems) {
		super();
		this.parent=parent;
		// The field names are crossed: items holds the display names, and names holds the category
		// items. Both lists share the same indexes.
		this.items = categoryNames;
		this.names = categoryItems;
	}

	@Override
	public void onSelect(int index) {
		parent.activity.tvCategory.setText((CharSequence) items.get(index));
		Object temp = names.get(index);
		parent.activity.categoryId = ((MemberCategoryItem) temp).getCode();
	}
}
