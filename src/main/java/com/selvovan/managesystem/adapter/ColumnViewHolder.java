/*
 * Holds references to three TextViews of one list row so each row's views are looked up only once.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class ColumnViewHolder {
	
	final ColumnListAdapter adapter;
	
	ColumnViewHolder(ColumnListAdapter adapter) {
		this.adapter = adapter;
	}

    TextView text1;
    TextView text2;
    TextView text3;
}
