/*
 * Caches a discount row's name and discount TextViews, with its owning adapter, as the row tag.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class DiscountViewHolder {
	final DiscountListAdapter adapter;
	TextView nameView;
	TextView discountView;

	DiscountViewHolder(DiscountListAdapter adapter) {
		this.adapter = adapter;
	}
}
