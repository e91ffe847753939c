/*
 * Settings screen that chooses between a number and a gesture startup password, stored as the
 * isLockPref flag in GestureLoginActivity's private preferences file. initView reads that flag and
 * the stored lock key to decide which icon looks selected and whether the password row says create
 * or change. The toggle methods rewrite the flag. toCreatePwd opens CreateStartPwdActivity, and
 * its result code 111 switches the screen to the changed-password state.
 */
package com.selvovan.managesystem.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.widget.TopBarLayout;

/**
 * 登录设置界面
 */
public class LoginSettingActivity extends BaseActivity {

	private SharedPreferences prefs;

	private TextView createPwdText;
	private LinearLayout createPwdLayout;
	private ImageView numberPwdIcon;
	private ImageView gesturePwdIcon;

	/**
	 * Compared only with the incoming result code in onActivityResult; the request code and data
	 * are not checked.
	 */
	public static int createPwdResultCode = 111;
	@Override
	public void initData() {
		
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_login_setting);
		TopBarLayout topBarLayout = (TopBarLayout)findViewById(R.id.usersetting_topbar_layout);
		topBarLayout.setTitle("登录设置");
		
		numberPwdIcon = (ImageView) findViewById(R.id.number_pwd_icon);
		gesturePwdIcon = (ImageView) findViewById(R.id.gesture_pwd_icon);
		createPwdLayout = (LinearLayout) findViewById(R.id.create_start_pwd_layout);
		createPwdText = (TextView) findViewById(R.id.create_start_pwd_text);

		// Opened in initView, so the toggle methods depend on initView having run first.
		prefs = getSharedPreferences(GestureLoginActivity.lockPrefsName, Context.MODE_PRIVATE);
		boolean enabled = prefs.getBoolean(GestureLoginActivity.isLockPref, false);

		if (enabled) {
			gesturePwdIcon.setBackgroundResource(R.drawable.btn_tab_selected);
			numberPwdIcon.setBackgroundResource(R.drawable.btn_tab_selected_none);
			createPwdLayout.setVisibility(View.VISIBLE);
			String password = prefs.getString(GestureLoginActivity.lockKeyPref, "");
			// An empty stored key means no gesture password exists yet, so the row offers to
			// create one; otherwise it offers to change it.
			if ("".equals(password)) {
				createPwdText.setText("创建启动密码");
				setCreatePwdEnabled(true);
			} else {
				createPwdText.setText("更改启动密码");
				setCreatePwdEnabled(false);
			}
		} else {
			gesturePwdIcon.setBackgroundResource(R.drawable.btn_tab_selected_none);
			numberPwdIcon.setBackgroundResource(R.drawable.btn_tab_selected);
			createPwdLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (createPwdResultCode == resultCode) {// 创建密码成功
			createPwdLayout.setVisibility(View.VISIBLE);
			gesturePwdIcon.setBackgroundResource(R.drawable.btn_tab_selected);
			numberPwdIcon.setBackgroundResource(R.drawable.btn_tab_selected_none);
			setCreatePwdEnabled(false);
			createPwdText.setText("更改启动密码");
		}
	}

	private void setCreatePwdEnabled(boolean enabled) {
	}

	public void toGesturePwd(View v) {
		createPwdLayout.setVisibility(View.VISIBLE);
		gesturePwdIcon.setBackgroundResource(R.drawable.btn_tab_selected);
		numberPwdIcon.setBackgroundResource(R.drawable.btn_tab_selected_none);
		String password = prefs.getString(GestureLoginActivity.lockKeyPref, "");
		// The flag is written true only when a key is already stored. Choosing gesture with no key
		// writes false and shows a toast instead, so the lock stays off until a password is
		// created.
		boolean enabled = false;
		if ("".equals(password)) {
			setCreatePwdEnabled(false);
			Toast.makeText(this, "您必须创建手势启动密码，否则此项设置无效", Toast.LENGTH_LONG).show();
		} else {
			enabled = true;
		}

		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(GestureLoginActivity.isLockPref, enabled);
		// commit writes synchronously, so the flag is on disk before this handler returns.
		editor.commit();
	}

	public void toCreatePwd(View v) {
		startActivityForResult(new Intent(this, CreateStartPwdActivity.class), 1);
	}

	public void toNumberPwd(View v) {
		createPwdLayout.setVisibility(View.GONE);
		gesturePwdIcon.setBackgroundResource(R.drawable.btn_tab_selected_none);
		numberPwdIcon.setBackgroundResource(R.drawable.btn_tab_selected);
		SharedPreferences.Editor editor = prefs.edit();
		// Choosing the number password always turns the gesture lock flag off and leaves any
		// stored key in place.
		editor.putBoolean(GestureLoginActivity.isLockPref, false);
		editor.commit();
	}

}
