/*
 * Opens an empty MemberDiscountSingleActivity to add a discount, using request code 1, while an
 * edit opened from a list row uses request code 2.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;

/**
 * 新增会员折扣
 */
class DiscountAddClickListener implements View.OnClickListener {
	final MemberDiscountActivity activity;

	DiscountAddClickListener(MemberDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, MemberDiscountSingleActivity.class), 1);
	}
}
