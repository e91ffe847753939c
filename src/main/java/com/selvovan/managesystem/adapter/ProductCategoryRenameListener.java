/*
 * Opens the category edit dialog for a row's category, prefilled with its current name and id. It
 * passes a callback that reloads the category list once the dialog completes.
 */
package com.selvovan.managesystem.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ProductCategoryBean;
import com.selvovan.managesystem.widget.ProductCategoryEditDialog;

class ProductCategoryRenameListener implements OnClickListener {
	private final ProductCategoryBean.Item item;
	/**
	 * Package-visible so the refresh callback can reach the adapter's context.
	 */
	final ProductCategoryAdapter adapter;

	ProductCategoryRenameListener(ProductCategoryAdapter adapter,
			ProductCategoryBean.Item item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ProductCategoryEditDialog dialog = new ProductCategoryEditDialog(
				adapter.context, R.style.InputDialog,
				new ProductCategoryRefreshListener(this), 2, item.Name, item.Id);
		dialog.show();
	}
}
