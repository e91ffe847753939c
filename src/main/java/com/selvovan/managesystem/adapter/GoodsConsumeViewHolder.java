/*
 * Caches the payment-name and amount views of one consumption row.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class GoodsConsumeViewHolder {

	final GoodsConsumeListAdapter adapter;

	GoodsConsumeViewHolder(GoodsConsumeListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView payName;
	TextView amount;

}
