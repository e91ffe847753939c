/*
 * Handles the login reply. With result "0000" it stores the user name given at construction, the
 * token and the admin flag in MsApplication, marks the session as logged in and saves whether to
 * remember the name. It then opens the screen that fits the set-up step and closes the login
 * screen. Other result codes do nothing here.
 */
package com.selvovan.managesystem.ui;

import android.preference.PreferenceManager;

import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.LoginBean;

/**
 * 登录结果：保存登录信息，并按设置进度跳转
 */
class LoginResponseCallback extends AsyncHttpResponseCallback {

	final LoginActivity activity;
	private final String userName;

	LoginResponseCallback(LoginActivity activity, Class cls, String userName) {
		super(cls);
		this.activity = activity;
		this.userName = userName;
	}

	public void onLogin(LoginBean bean) {
		if ("0000".equals(bean.getResultCode())) {
			LoginBean.Items item = bean.getItem();
			MsApplication app = MsApplication.getInstance();
			app.saveUserName(userName);
			app.saveToken(item.getToken());
			app.saveAdmin(item.isIsAdmin());
			MsApplication.loggedIn = true;
			// 记住用户名：下次打开登录页时填入
			PreferenceManager.getDefaultSharedPreferences(activity).edit()
					.putBoolean("isRecord", activity.rememberCheck.isChecked()).commit();
			// RequestStep is the set-up percent: 0, 60, 80 or 100.
			activity.startActivityByCode(item.getRequestStep());
			// Finishing removes the login screen from the back stack, so back does not return to
			// the login form.
			activity.finish();
		}
	}

	@Override
	public void onSuccess(Object response) {
		onLogin((LoginBean) response);
	}
}
