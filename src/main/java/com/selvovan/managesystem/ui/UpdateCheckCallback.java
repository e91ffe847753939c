/*
 * Receives the update check result and sets the settings page's red dot from it.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 检查更新的结果：有新版本（状态0）时显示设置页的红点
 */
class UpdateCheckCallback implements UmengUpdateListener {
	final SettingActivity activity;

	UpdateCheckCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
		// Any other status, or a missing response, hides the dot, so a later check clears one
		// shown earlier.
		if (updateStatus == 0 && updateInfo != null) {
			activity.ivRedDot.setVisibility(View.VISIBLE);
		} else {
			activity.ivRedDot.setVisibility(View.GONE);
		}
	}
}
