/*
 * Caches the member name, amount and category name views of one ranked member row.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class ReliableListViewHolder {

	final ReliableListAdapter adapter;

	ReliableListViewHolder(ReliableListAdapter adapter) {
		this.adapter = adapter;
	}

    TextView memberName;
    TextView amount;
    TextView categoryName;
}
