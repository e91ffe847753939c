/*
 * Caches the member card, refund amount and refund date views of one refund row.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class RefundListViewHolder {

	final RefundListAdapter adapter;

	RefundListViewHolder(RefundListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView memberCard;
	TextView refundAmount;
	TextView refundDate;

}
