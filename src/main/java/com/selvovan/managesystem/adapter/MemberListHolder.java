/*
 * Holds a member row's card, name and phone views so a recycled row can be refilled without new
 * lookups.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class MemberListHolder {
	TextView cardView;
	TextView nameView;
	TextView phoneView;

	final MemberListAdapter2 adapter;

	MemberListHolder(MemberListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
