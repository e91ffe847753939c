/*
 * Caches the member card, due date and handle date views of one delay-record row.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class DelayListViewHolder {

	final DelayListAdapter adapter;

	DelayListViewHolder(DelayListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView memberCard;
	TextView dueDate;
	TextView handleDate;

}
