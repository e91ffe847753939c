/*
 * Reloads the hosting GoodsActivity's categories when the rename dialog reports completion,
 * reaching the activity through the rename listener's adapter context, which must be a
 * GoodsActivity.
 */
package com.selvovan.managesystem.adapter;

import com.selvovan.managesystem.ui.GoodsActivity;
import com.selvovan.managesystem.widget.OnCompleteCallback;

class ProductCategoryRefreshListener implements OnCompleteCallback {
	final ProductCategoryRenameListener parent;

	ProductCategoryRefreshListener(ProductCategoryRenameListener parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete() {
		GoodsActivity activity = ((GoodsActivity) this.parent.adapter.context);
		activity.loadCategories();
	}
}
