/*
 * Login screen: it restores a remembered username, sends the username and an MD5 digest of the
 * password to LoginEntity, and lets the user switch between three server host pairs in ApiUrls. A
 * registration started from here returns its username through onActivityResult.
 * startActivityByCode maps a numeric step to the next screen and always marks it as coming from
 * login. The static instance field holds the most recently created LoginActivity so other code can
 * reach it.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.LoginEntity;
import com.selvovan.managesystem.net.bean.response.LoginBean;
import com.selvovan.managesystem.util.Md5Util;
import com.selvovan.managesystem.util.NetworkUtil;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {

	public TextView serverAddressText;
	EditText usernameEdit;
	EditText passwordEdit;
	CheckBox rememberCheck;
	/**
	 * Set in onCreate and never cleared here, so it keeps pointing at the last created instance
	 * even after that one finishes.
	 */
	public static LoginActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
      	instance = this;
		usernameEdit = (EditText) findViewById(R.id.login_et_username);
		passwordEdit = (EditText) findViewById(R.id.login_et_password);
		rememberCheck = (CheckBox) findViewById(R.id.login_cb_rememberusername);
		// The watcher is attached before the remembered name is filled in below, so it also sees
		// that programmatic setText.
		usernameEdit.addTextChangedListener(new UsernameWatcher(this));
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		boolean isRecord = prefs.getBoolean("isRecord", false);
		String username = MsApplication.getInstance().getUserName();
		// The name is restored only when the isRecord preference is true and the application holds
		// a name; if either is missing the field stays empty.
		if(username != null && isRecord)
		{
			usernameEdit.setText(username);
			usernameEdit.setSelection(username.length());
		}
		
		serverAddressText = (TextView) findViewById(R.id.server_address_textview);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK)
		{
			String username = data.getStringExtra("username");
			usernameEdit.setText(username);
			// Moves the cursor past the last character; for example, a 5-letter name puts it at
			// index 5.
			usernameEdit.setSelection(username.length());
		}
	}

	public void register(View v) {
		startActivityForResult(new Intent(this, RegisterActivity.class), 1);
	}
	


	public void login(View v) {
		if(!NetworkUtil.isNetworkConnected(this)){
			Toast.makeText(this, R.string.common_network_disconnect, Toast.LENGTH_SHORT).show();
			return;
		}
		String username = usernameEdit.getText().toString();
		String password = passwordEdit.getText().toString();
		// An empty username or password returns silently with no message. Only the MD5 digest of
		// the password is sent, while the plain username also goes to the callback.
		if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
			LoginEntity entity = new LoginEntity(this,new LoginResponseCallback(this, LoginBean.class, username), username, Md5Util.md5(password));
			entity.send();
		}
	}
	
	final void startActivityByCode(int requestStep){
		Intent intent = new Intent();
		// Every target gets comefrom 0, while MainActivity.toShopSetting sends 1 for the same
		// extra.
		intent.putExtra("comefrom",0);//0从登入，1 详情
		// Codes 60, 80, 0 and 100 choose the member list, goods, shop and main screens
		// respectively.
		switch (requestStep) {
		case 60:
			intent.setClass(this, MemberListActivity.class);
			break;
		case 80:
			intent.setClass(this, GoodsActivity.class);
			break;
		case 0:
			intent.setClass(this, ShopActivity.class);
			break;
		case 100:
			intent.setClass(this, MainActivity.class);
			break;

		default:
			break;
		}
		startActivity(intent);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_forward_in,
				R.anim.activity_forward_out);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
		lockCheckEnabled = false;
		prepared = true;
	}

	public void changeIP(View v) {
		// Both host fields are set before applyServer is called, and the label then shows the new
		// serverHost; the two methods below repeat these steps with the inner and outer pairs.
		ApiUrls.serverHost = ApiUrls.ipServerHost;
		ApiUrls.auxHost = ApiUrls.ipAuxHost;
		ApiUrls.applyServer();
		serverAddressText.setText("--服务器地址-：" + ApiUrls.serverHost);
	}
	
	public void changeInnerNet(View v) {
		ApiUrls.serverHost = ApiUrls.innerServerHost;
		ApiUrls.auxHost = ApiUrls.innerAuxHost;
		ApiUrls.applyServer();
		serverAddressText.setText("--服务器地址-：" + ApiUrls.serverHost);
	}
	
	public void changeOutNet(View v) {
		ApiUrls.serverHost = ApiUrls.outerServerHost;
		ApiUrls.auxHost = ApiUrls.outerAuxHost;
		ApiUrls.applyServer();
		serverAddressText.setText("--服务器地址-：" + ApiUrls.serverHost);
	}

}
