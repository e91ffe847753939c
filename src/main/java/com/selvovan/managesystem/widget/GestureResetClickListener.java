/*
 * Reset-button handler for GestureResetDialog: closes the dialog and then asks AppExit to restart
 * the app.
 */
package com.selvovan.managesystem.widget;

import android.view.View;

import com.selvovan.managesystem.util.AppExit;

class GestureResetClickListener implements android.view.View.OnClickListener{
	final GestureResetDialog dialog;
	GestureResetClickListener(GestureResetDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// 点击后重新设置手势密码dialog消失
		dialog.dismiss();
		AppExit.restartApp();
	}
}
