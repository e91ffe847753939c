/*
 * Caches a times-card use row's name, count text and checkbox so a recycled row can be rebound
 * without new lookups.
 */
package com.selvovan.managesystem.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class TimesProductCodeHolder {
	TextView nameView;
	TextView timesView;
	CheckBox checkBox;

	final TimesProductCodeAdapter adapter;

	TimesProductCodeHolder(TimesProductCodeAdapter adapter) {
		this.adapter = adapter;
	}
}
