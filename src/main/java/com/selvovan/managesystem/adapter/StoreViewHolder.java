/*
 * Caches the name, number and contact views of one store row.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class StoreViewHolder {

    TextView storeName;
    TextView storeNo;
    TextView storeContact;
    
    final StoreListAdapter adapter;
    
	StoreViewHolder(StoreListAdapter adapter) {
		this.adapter = adapter;
	}
}
