/*
 * Sends the close button of NoticActivity to its goBackOrExit method, so the button shares that
 * exit path.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

class NoticeCloseClickListener implements android.view.View.OnClickListener {

	final NoticActivity activity;

	NoticeCloseClickListener(NoticActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.goBackOrExit();
	}
}
