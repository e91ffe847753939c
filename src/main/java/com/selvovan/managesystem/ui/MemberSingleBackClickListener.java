/*
 * Handles the back button of MemberSingleActivity. A screen reached from RunACardActivity opens
 * the member list with comefrom 3 before closing; with any other caller the screen finishes
 * without setting a result.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;

class MemberSingleBackClickListener implements android.view.View.OnClickListener {

	final MemberSingleActivity activity;
	private final String from;

	MemberSingleBackClickListener(MemberSingleActivity activity, String from) {
		this.activity = activity;
		this.from = from;
	}

	@Override
	public void onClick(View v) {
		if ("RunACardActivity".equals(from)) {
			Intent intent = new Intent(this.activity, MemberListActivity.class);
			intent.putExtra("comefrom", 3);
			this.activity.startActivity(intent);
		}

		this.activity.finish();
	}
}
