/*
 * Click handler on GoodsActivity that opens ProductCategoryEditDialog with mode 1 and two null
 * arguments. The same object is also the dialog's OnCompleteCallback, so whenever the dialog
 * reports completion, GoodsActivity.loadCategories runs.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.widget.OnCompleteCallback;
import com.selvovan.managesystem.widget.ProductCategoryEditDialog;

/**
 * 新增商品类别：打开编辑对话框（模式1），保存成功后重新加载列表
 */
class AddCategoryClickListener implements View.OnClickListener, OnCompleteCallback {
	final GoodsActivity activity;

	AddCategoryClickListener(GoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ProductCategoryEditDialog(activity, R.style.InputDialog, this, 1, null, null).show();
	}

	@Override
	public void onComplete() {
		activity.loadCategories();
	}
}
