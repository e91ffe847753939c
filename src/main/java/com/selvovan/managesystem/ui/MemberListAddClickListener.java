/*
 * Opens MemberSingleActivity with function 1 for a new category and waits for its result.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;

class MemberListAddClickListener implements android.view.View.OnClickListener {

	final MemberListActivity activity;

	MemberListAddClickListener(MemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, MemberSingleActivity.class);
		// Function 1 opens the single screen for a new entry.
		intent.putExtra("function", 1);
		// Using addRequestCode lets the returning result be told apart from an edit, which uses
		// editRequestCode.
		this.activity.startActivityForResult(intent, this.activity.addRequestCode);
	}
}
