/*
 * Response handler for GoodsActivity's category list. A success shows the list through a new
 * ProductCategoryAdapter, or the no-data layout when the item list is null or empty. A no-data
 * failure also shows the no-data layout; other failures are toasted.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.adapter.ProductCategoryAdapter;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ProductCategoryBean;

import java.util.List;

/**
 * Product category list of GoodsActivity (widget.CategoryListCallback is the picker's).
 */
class CategoryListCallback extends AsyncHttpResponseCallback {

	final GoodsActivity activity;

	CategoryListCallback(GoodsActivity activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	public void showCategories(ProductCategoryBean bean) {
		List<ProductCategoryBean.Item> categories = bean.Item;
		// The adapter is built with the activity, which its delete and rename listeners cast back.
		if ((categories != null) && (categories.size() > 0)) {
			// Each branch leaves exactly one of noDataLayout and categoryList visible.
			this.activity.noDataLayout.setVisibility(View.GONE);
			this.activity.categoryList.setVisibility(View.VISIBLE);
			this.activity.categoryList.setAdapter(new ProductCategoryAdapter(this.activity, categories));
		} else {
			this.activity.noDataLayout.setVisibility(View.VISIBLE);
			this.activity.categoryList.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResponeFailure(String message) {
		// No data (e.g. after the last category is deleted) shows the no-data layout.
		if ("未找到数据未获取到数据".contains(message)) {
			this.activity.noDataLayout.setVisibility(View.VISIBLE);
			this.activity.categoryList.setVisibility(View.GONE);
		} else {
			// Reached for any message that is not part of the fixed text; it is toasted, and both
			// views stay as they were.
			super.onResponeFailure(message);
		}
	}

	@Override
	public void onSuccess(Object response) {
		ProductCategoryBean bean = (ProductCategoryBean) response;
		showCategories(bean);
	}
}
