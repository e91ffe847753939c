/*
 * Caches the single text view of a StringListAdapter row for reuse.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

/**
 * String列表项的ViewHolder
 * 
 */
class StringViewHolder {
	final StringListAdapter parent;
	TextView text;
	
	StringViewHolder(StringListAdapter parent) {
		this.parent = parent;
	}
}
