/*
 * Caches a member-category row's name, integral and requirement TextViews, with its owning
 * adapter, as the row tag.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class MemberCategoryViewHolder {
	final MemberCategoryListAdapter adapter;
	TextView nameView;
	TextView integralView;
	TextView requireView;

	MemberCategoryViewHolder(MemberCategoryListAdapter adapter) {
		this.adapter = adapter;
	}
}
