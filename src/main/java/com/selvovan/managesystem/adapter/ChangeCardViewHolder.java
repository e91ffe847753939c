/*
 * Caches a change-card row's three TextViews, together with its owning adapter, as the row tag.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class ChangeCardViewHolder {

	final ChangeCardListAdapter adapter;
	TextView cardView;
	TextView newCardView;
	TextView dateView;

	ChangeCardViewHolder(ChangeCardListAdapter adapter) {
		this.adapter = adapter;
	}
}
