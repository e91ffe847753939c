/*
 * Caches a grid cell's icon and name views so a recycled cell is refilled without new lookups.
 */
package com.selvovan.managesystem.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PagedMapHolder {
	ImageView iconView;
	TextView nameView;

	final PagedMapAdapter adapter;

	PagedMapHolder(PagedMapAdapter adapter) {
		this.adapter = adapter;
	}
}
