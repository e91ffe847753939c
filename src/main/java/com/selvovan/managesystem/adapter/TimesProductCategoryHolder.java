/*
 * Caches a read-only times-card row's name, count and category views for reuse when the row is
 * recycled.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class TimesProductCategoryHolder {
	TextView nameView;
	TextView timesView;
	TextView categoryView;

	final TimesProductCategoryAdapter adapter;

	TimesProductCategoryHolder(TimesProductCategoryAdapter adapter) {
		this.adapter = adapter;
	}
}
