/*
 * Edits the WeChat payment settings. initView binds the partner id, key and email inputs and, when
 * online, fetches the stored "wechat" settings through WechatPaySettingCallback. submit sends the
 * trimmed values, with payId and firstSave, via WechatSettingEntity, whose result goes to
 * WechatSettingSubmitCallback.
 */
package com.selvovan.managesystem.ui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.GetPaySettingEntity;
import com.selvovan.managesystem.net.WechatSettingEntity;
import com.selvovan.managesystem.net.bean.response.GetPaySettingBean;
import com.selvovan.managesystem.net.bean.response.PaySettingBean;
import com.selvovan.managesystem.util.NetworkUtil;
import com.selvovan.managesystem.widget.TopBarLayout;

public class PayWechatSettingActivity extends BaseActivity{
	EditText partnerIdInput;
	EditText keyInput;
	EditText emailInput;
	/**
	 * payId and firstSave go to the submit request unchanged; this class does not assign them, so
	 * they start as null and true.
	 */
	String payId;
	private Button saveButton;
	String TAG="com.selvovan.managesystem.ui.PayWechatSettingActivity";
	boolean firstSave=true;
	@Override
	public void initView() {
		setContentView(R.layout.activity_wechat_setting);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar_layout);
		topBar.setTitle("微信支付");
		
		partnerIdInput=(EditText) findViewById(R.id.edt_wechat_partner_id);
		keyInput=(EditText) findViewById(R.id.edt_wechat_key);
		emailInput=(EditText) findViewById(R.id.edt_wechat_email);
		saveButton = (Button) findViewById(R.id.save);
		// setFlags replaces every paint flag, leaving only underline and anti-aliasing on.
		saveButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		saveButton.setOnClickListener(new WechatSaveClickListener(this));
		loadPaySetting();
	}	
	
	private void loadPaySetting() {
		if(!NetworkUtil.isNetworkConnected(getApplicationContext())){
			Toast.makeText(getApplicationContext(), R.string.networkUnavailable, Toast.LENGTH_SHORT).show();
		}else{
			GetPaySettingEntity entity=new GetPaySettingEntity(this,new WechatPaySettingCallback(this, GetPaySettingBean.class), "wechat");
			entity.send();
		}
		
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {

	}
	
	/**
	 * Checks stop at the first failure with a toast: network, then empty partner id, key and
	 * email. Unlike the Alipay screen, the email format is not checked, and the empty-email
	 * message is R.string.emptyEmail.
	 */
	public void submit(View view) {
		if(!NetworkUtil.isNetworkConnected(getApplicationContext())){
			Toast.makeText(getApplicationContext(), R.string.networkUnavailable, Toast.LENGTH_SHORT).show();
		}else{
			// Presence is checked on the trimmed text, which is also what is sent.
			final String partnerId = partnerIdInput.getText().toString();
			final String key = keyInput.getText().toString();
			final String email = emailInput.getText().toString();
			if (TextUtils.isEmpty(partnerId.trim())) {
				Toast.makeText(getApplicationContext(), R.string.emptyPartnerId, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(key.trim())) {
				Toast.makeText(getApplicationContext(), R.string.emptyKey, Toast.LENGTH_SHORT).show();
			} 
			else if (TextUtils.isEmpty(email.trim())) {
				Toast.makeText(getApplicationContext(), R.string.emptyEmail, Toast.LENGTH_SHORT).show();
			} else {
				final String partnerId1=partnerId.trim();
				final String key1=key.trim();
				final String email1=email.trim();
				WechatSettingEntity entity = new WechatSettingEntity(this, new WechatSettingSubmitCallback(
						this, PaySettingBean.class), partnerId1,key1,email1, 
						payId, firstSave, "正在提交设置数据......", true);
				entity.send();
			}
		}
	}
}
