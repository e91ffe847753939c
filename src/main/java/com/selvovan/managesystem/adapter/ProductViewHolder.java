/*
 * Caches a product row's name, price and stock views so ProductListAdapter3 can refill recycled
 * rows directly.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

/**
 * 商品列表项的ViewHolder
 * 
 */
class ProductViewHolder {
	final ProductListAdapter3 parent;
	TextView name;
	TextView price;
	TextView stock;
	
	ProductViewHolder(ProductListAdapter3 parent) {
		this.parent = parent;
	}
}
