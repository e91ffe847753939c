/*
 * Caches the category name, amount and card-count views of one card-issuing row.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class RunCardViewHolder {

	final RunCardListAdapter adapter;

	RunCardViewHolder(RunCardListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView categoryName;
	TextView amount;
	TextView num;

}
