/*
 * Common base for the app's screens. onCreate registers the activity in MsApplication.activities,
 * and onDestroy removes it again. onResume shows GestureResetDialog when four things hold: lock
 * checking is on, the user is logged in, the gesture lock is enabled, and the gesture login error
 * count has reached GestureLoginActivity.maxErrCount.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.widget.GestureResetDialog;

/**
 * 所有页面的基类: 先读数据(initData), 再建界面(initView); 登记在 MsApplication.activities 里
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

	/** 是否检查手势锁 */
	protected boolean lockCheckEnabled = true;

	/** initData 已执行 */
	protected boolean prepared = false;

	/** 返回时是否刷新 */
	protected boolean shouldRefresh = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MsApplication.activities.add(this);
		initData();
		// initView runs after initData, so views can be built from values that initData read from
		// the intent.
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 已登录但手势登录错误次数已满: 提示重新设置手势密码(重置次数后重启应用)
		if (lockCheckEnabled && MsApplication.loggedIn) {
			SharedPreferences lock = getSharedPreferences(GestureLoginActivity.lockPrefsName, MODE_PRIVATE);
			if (lock.getBoolean(GestureLoginActivity.isLockPref, false)
					&& lock.getInt(GestureLoginActivity.errLoginTimePref, 0) >= GestureLoginActivity.maxErrCount) {
				new GestureResetDialog(this, R.style.dialog).show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		MsApplication.activities.remove(this);
		super.onDestroy();
	}

	public abstract void initData();

	public abstract void initView();

	public void exitActivity() {
		finish();
	}

	public void openNextPage(Intent intent) {
		startActivity(intent);
	}
}
