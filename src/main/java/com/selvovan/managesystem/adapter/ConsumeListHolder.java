/*
 * Caches the three text views of one consumption row so getView can refill a recycled row without
 * looking them up again.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class ConsumeListHolder {
	TextView orderIdView;
	TextView statusView;
	TextView amountView;
	
	final ConsumeListAdapter adapter;

	ConsumeListHolder(ConsumeListAdapter adapter) {
		this.adapter = adapter;
	}
}
