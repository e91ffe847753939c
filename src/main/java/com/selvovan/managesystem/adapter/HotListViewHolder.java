/*
 * Caches the product name, amount and count views of one ranked row.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class HotListViewHolder {

	final HotListAdapter adapter;

	HotListViewHolder(HotListAdapter adapter) {
		this.adapter = adapter;
	}

    TextView productName;
    TextView amount;
    TextView num;
}
