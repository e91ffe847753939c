/*
 * Caches the single TextView of a NoticeAdapter row, together with that adapter.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class NoticeViewHolder {

	final NoticeAdapter adapter;
	TextView textView;

	NoticeViewHolder(NoticeAdapter adapter) {
		this.adapter = adapter;
	}
}
