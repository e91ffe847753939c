/*
 * Caches the member card and date views of one lost-customer row.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class LossListViewHolder {

	final LossListAdapter adapter;

	LossListViewHolder(LossListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView memberCard;
	TextView date;

}
