/*
 * Handler for the "no member categories" prompt. OK opens MemberSingleActivity from the owning
 * callback's activity with extras function 1 and from "RunACardActivity"; cancel does nothing.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;

import com.selvovan.managesystem.dialog.ChoiceCallback;

class MemberCategoryAddListener implements ChoiceCallback {

	final MemberCategoryCallback parent;

	MemberCategoryAddListener(MemberCategoryCallback parent) {
		super();
		this.parent=parent;
	}

	@Override
	public void onOk() {
		// 添加会员类别
		Intent intent = new Intent(parent.activity, MemberSingleActivity.class);
		intent.putExtra("function", 1);
		intent.putExtra("from", "RunACardActivity");
		parent.activity.startActivity(intent);
	}

	@Override
	public void onCancel() {

	}
}
