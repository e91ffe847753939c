/*
 * Runs the registration form. The verify button checks the phone and asks VerifyEntity to send a
 * code. Submit checks the phone, the code and both passwords, then RegisteEntity sends the phone,
 * the MD5 of the password and the code. Every failed check only shows a toast and sends nothing. A
 * successful reply comes back through RegisteCallback to onRegistered, which closes the page with
 * the phone as the user name.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.RegisteEntity;
import com.selvovan.managesystem.net.VerifyEntity;
import com.selvovan.managesystem.net.bean.response.RegisteBean;
import com.selvovan.managesystem.net.bean.response.VerifyBean;
import com.selvovan.managesystem.util.Md5Util;
import com.selvovan.managesystem.util.ValidateUtil;
import com.selvovan.managesystem.widget.TopBarLayout;

/**
 * 注册界面: 手机号即用户名, 先获取短信验证码, 再提交密码
 */
public class RegisterActivity extends BaseActivity {

	private EditText phoneEdit;
	private EditText codeEdit;
	private EditText passwordEdit;
	private EditText confirmEdit;

	@Override
	public void initData() {
		lockCheckEnabled = false;
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_registe);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar);
		topBar.setTitle("注册");

		phoneEdit = (EditText) findViewById(R.id.edt_phoneNum);
		codeEdit = (EditText) findViewById(R.id.edit_verification);
		passwordEdit = (EditText) findViewById(R.id.edt_passwrod1);
		confirmEdit = (EditText) findViewById(R.id.edt_password2);
		findViewById(R.id.verifycode).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.verifycode:
			sendVerify();
			break;
		case R.id.btn_submit:
			register();
			break;
		}
	}

	/**
	 * 手机号为空或格式不对时只提示, 不发送
	 */
	private boolean checkPhone(String phone) {
		// The empty check comes first, so a blank field gets its own prompt instead of the format
		// error.
		if ("".equals(phone)) {
			Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (!ValidateUtil.isValidPhone(phone)) {
			Toast.makeText(this, "你输入的手机号码有误，请重新输入", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	private void sendVerify() {
		String phone = phoneEdit.getText().toString().trim();
		if (checkPhone(phone)) {
			new VerifyEntity(this, new VerifyCallback(this, VerifyBean.class), phone).send();
		}
	}

	private void register() {
		String phone = phoneEdit.getText().toString().trim();
		String code = codeEdit.getText().toString().trim();
		// Passwords are not trimmed, so leading or trailing spaces count, and the confirmation
		// must match exactly.
		String password = passwordEdit.getText().toString();
		if (!checkPhone(phone)) {
			return;
		}
		// Checked in order (code, password, then confirmation), and only the first problem is
		// shown.
		if ("".equals(code)) {
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
		} else if ("".equals(password)) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
		} else if (!password.equals(confirmEdit.getText().toString())) {
			Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
		} else {
			// 密码与登录时一样以 MD5 发送
			new RegisteEntity(this, new RegisteCallback(this, RegisteBean.class), phone,
					Md5Util.md5(password), code).send();
		}
	}

	/**
	 * 注册成功: 把用户名交回登录界面
	 */
	final void onRegistered() {
		Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
		Intent intent = new Intent();
		// The phone is read again from the field when the reply arrives, not taken from the
		// request that was sent.
		intent.putExtra("username", phoneEdit.getText().toString().trim());
		setResult(RESULT_OK, intent);
		finish();
	}
}
