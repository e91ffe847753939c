/*
 * Caches three TextViews and a CheckBox of one list row, with a fixed reference to the
 * ProductListAdapter passed in.
 */
package com.selvovan.managesystem.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class SelectableViewHolder {
	
	final ProductListAdapter adapter;
	
	SelectableViewHolder(ProductListAdapter adapter) {
		this.adapter = adapter;
	}

    TextView text1;
    TextView text2;
    TextView text3;
    CheckBox checkBox;
}
