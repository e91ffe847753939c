/*
 * Opens an empty product editor from the goods manager when the add button is tapped.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 添加新商品
 */
class GoodsAddClickListener implements OnClickListener {
	final GoodsManageActivity activity;

	GoodsAddClickListener(GoodsManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, GoodsSingleActivity.class);
		// Request code 1 marks a new product; GoodsItemClickListener uses 2 when an existing
		// product is edited.
		activity.startActivityForResult(intent, 1);
	}
}
