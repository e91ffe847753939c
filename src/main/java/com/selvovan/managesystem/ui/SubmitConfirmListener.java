/*
 * Confirm-dialog handler that starts the member save by calling the activity's submit once the
 * user agrees.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.dialog.ConfirmCallback;

class SubmitConfirmListener implements ConfirmCallback {
	
	final MemberInfoEditActivity activity;
	
	SubmitConfirmListener(MemberInfoEditActivity activity) {
		this.activity = activity;
	}
	
	public void onConfirm() {
		//提交数据
		activity.submit();
	}

}
