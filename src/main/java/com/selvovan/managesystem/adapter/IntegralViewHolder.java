/*
 * Caches one integral row's three text views so IntegralAdapter can refill recycled rows without
 * new lookups.
 */
package com.selvovan.managesystem.adapter;

import android.widget.TextView;

/**
 * 积分项的ViewHolder
 * 
 */
class IntegralViewHolder {
	final IntegralAdapter parent;
	TextView giftName;
	TextView cashBack;
	TextView pointsDeducted;
	
	IntegralViewHolder(IntegralAdapter parent) {
		this.parent = parent;
	}
}
