/*
 * Handles a tap on a category row's delete image by showing a confirm dialog whose confirm action
 * deletes that row's category.
 */
package com.selvovan.managesystem.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.dialog.ConfirmDialog;
import com.selvovan.managesystem.net.bean.response.ProductCategoryBean;

class ProductCategoryDeleteListener implements OnClickListener {
	private final ProductCategoryBean.Item item;
	/**
	 * Package-visible so the confirm step can reach the adapter's context for the request and the
	 * later reload.
	 */
	final ProductCategoryAdapter adapter;

	ProductCategoryDeleteListener(ProductCategoryAdapter adapter,
			ProductCategoryBean.Item item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ConfirmDialog dialog = new ConfirmDialog(adapter.context,
				new ProductCategoryDeleteConfirm(this, item),
				R.style.ConfirmDialog);
		dialog.show();
		dialog.setMessage("确定删除商品类别吗?");
	}
}
