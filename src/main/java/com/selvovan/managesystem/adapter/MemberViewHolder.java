/*
 * Caches a member row's name, card and phone TextViews, with its owning adapter, as the row tag.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class MemberViewHolder {

	final MemberListAdapter adapter;
	TextView nameView;
	TextView cardView;
	TextView phoneView;

	MemberViewHolder(MemberListAdapter adapter) {
		this.adapter = adapter;
	}
}
