/*
 * Blanks LoginActivity's password input on each change of the watched text, so an edited user name
 * never keeps the password typed before.
 */
package com.selvovan.managesystem.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 用户名改变时清空密码
 */
class UsernameWatcher implements TextWatcher {
	final LoginActivity activity;

	UsernameWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.passwordEdit.setText("");
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
