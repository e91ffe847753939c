/*
 * Applies a product nature picked in the editor: stores its id in activity.typeCode, shows its
 * name in black in the type label, and lets the activity adjust its views for that nature.
 */
package com.selvovan.managesystem.ui;

import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ProductNatureBean;
import com.selvovan.managesystem.widget.NatureCallback;

/**
 * 设置商品类型标签
 */
class ProductNatureSelectListener implements NatureCallback {
	final GoodsSingleActivity activity;

	ProductNatureSelectListener(GoodsSingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(Object nature) {
		ProductNatureBean.ProductItem productItem = (ProductNatureBean.ProductItem) nature;
		// typeCode is what GoodsSaveClickListener sends as ProductNatureId, parsed to an int on
		// update.
		activity.typeCode = productItem.getId();
		TextView typeLabel = (TextView) activity
				.findViewById(R.id.typelabel0);
		String natureName = productItem.getName();
		typeLabel.setTextColor(activity.getResources()
				.getColor(R.color.color_black));
		typeLabel.setText(natureName);
		// Passes the display name, as ProductDetailCallback does after loading a product.
		activity.setViewsForType(natureName);
	}
}
