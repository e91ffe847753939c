/*
 * Caches a times-card selection row's name, total-and-used text, checkbox and quantity stepper so
 * getView can rebind a recycled row directly.
 */
package com.selvovan.managesystem.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.selvovan.managesystem.widget.PlusMinusView;

class TimesProductHolder {
	TextView nameView;
	TextView ratioView;
	CheckBox checkBox;
	PlusMinusView quantityView;

	final TimesProductAdapter adapter;

	TimesProductHolder(TimesProductAdapter adapter) {
		this.adapter = adapter;
	}
}
