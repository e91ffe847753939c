/*
 * Caches one product row's name, price, stock, checkbox and quantity stepper views so a recycled
 * row can be rebound without looking them up again.
 */
package com.selvovan.managesystem.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.selvovan.managesystem.widget.PlusMinusView;

class ProductListHolder {
	TextView nameView;
	TextView priceView;
	TextView stockView;
	CheckBox checkBox;
	PlusMinusView quantityView;

	final ProductListAdapter2 adapter;

	ProductListHolder(ProductListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
