/*
 * Opens MemberSearchActivity from the points-redemption screen, marking the intent with FROM set
 * to INTEGRAL_ACTIVITY_TAG.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;

/**
 * 搜索会员，选中的会员在 onActivityResult 的 "MENBER_INFO" 中返回
 */
class SearchMemberClickListener implements View.OnClickListener {
	final IntegralConvertActivity activity;

	SearchMemberClickListener(IntegralConvertActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MemberSearchActivity.class);
		intent.putExtra("FROM", MemberSearchActivity.INTEGRAL_ACTIVITY_TAG);
		// Request code 1 is the code that IntegralConvertActivity.onActivityResult receives for
		// this search.
		activity.startActivityForResult(intent, 1);
	}
}
