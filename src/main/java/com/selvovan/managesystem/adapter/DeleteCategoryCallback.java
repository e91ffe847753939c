/*
 * Handles the server reply to a category delete by asking the hosting GoodsActivity to reload its
 * categories. It reaches that activity through the confirm step, its delete listener and that
 * listener's adapter context, so the context must be a GoodsActivity or the cast fails.
 */
package com.selvovan.managesystem.adapter;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.ui.GoodsActivity;

class DeleteCategoryCallback extends AsyncHttpResponseCallback {
	final ProductCategoryDeleteConfirm parent;

	DeleteCategoryCallback(ProductCategoryDeleteConfirm parent, Class clazz) {
		super(clazz);
		this.parent = parent;
	}

	public void onDeleteResult(BaseNetBean response) {
		GoodsActivity activity = ((GoodsActivity) this.parent.parentListener.adapter.context);
		activity.loadCategories();
	}

	@Override
	public void onSuccess(Object response) {
		onDeleteResult((BaseNetBean) response);
	}
}
