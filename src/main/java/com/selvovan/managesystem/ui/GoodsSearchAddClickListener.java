/*
 * Opens an empty product editor from the search screen when its add button is tapped.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 添加新商品，跳转到商品编辑界面
 */
class GoodsSearchAddClickListener implements OnClickListener {
	final GoodsSearchActivity activity;

	GoodsSearchAddClickListener(GoodsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, GoodsSingleActivity.class);
		// Request code 1 marks a new product, the same code GoodsAddClickListener uses.
		activity.startActivityForResult(intent, 1);
	}
}
