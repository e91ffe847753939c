/*
 * Caches the member name, gift name and integral views of one exchange row.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

class IntegralConvertViewHolder {

	final IntegralConvertListAdapter adapter;

	IntegralConvertViewHolder(IntegralConvertListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView memberName;
	TextView giftName;
	TextView integral;

}
