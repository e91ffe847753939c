/*
 * Caches a row's title text and its left and right images for reuse, keeping a reference to the
 * owning ProductCategoryAdapter.
 */
package com.selvovan.managesystem.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ProductCategoryAdapter中的ViewHolder
 * 
 */
class ImageViewHolder {

	final ProductCategoryAdapter parent;
	TextView title;
	ImageView leftImage;
	ImageView rightImage;
	
	/**
	 * 
	 * @param parent the owning adapter
	 */
	ImageViewHolder(ProductCategoryAdapter parent) {
		this.parent = parent;
	}
}
