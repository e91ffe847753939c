/*
 * Sends the delete request once the user confirms removing a category. onConfirm builds a request
 * holding only the category id and posts it as JSON to the category delete endpoint using the
 * adapter's context. It hands the reply to a DeleteCategoryCallback, which reloads the category
 * list.
 */
package com.selvovan.managesystem.adapter;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmCallback;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.DelGoodsCategoryBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.ProductCategoryBean;

class ProductCategoryDeleteConfirm implements ConfirmCallback {
	/**
	 * Package-visible so DeleteCategoryCallback can walk back through this listener to the
	 * adapter's context.
	 */
	final ProductCategoryDeleteListener parentListener;
	private final ProductCategoryBean.Item item;

	ProductCategoryDeleteConfirm(ProductCategoryDeleteListener listener,
			ProductCategoryBean.Item item) {
		this.parentListener = listener;
		this.item = item;
	}

	@Override
	public void onConfirm() {
		DelGoodsCategoryBean bean = new DelGoodsCategoryBean();
		bean.Id = item.Id;
		BaseNetEntity netEntity = new BaseNetEntity();
		netEntity.sendPostJson(this.parentListener.adapter.context, null,
				false, new DeleteCategoryCallback(this, BaseNetBean.class),
				bean, ApiUrls.DEL_GOODS_CATEGORY_URL);
	}
}
