/*
 * Edits the Alipay direct payment settings. initView binds the partner id, key and notify email
 * inputs. When a network is available it also asks the server for the stored "alipaydirect"
 * settings through AlipayPaySettingCallback. submit validates the inputs and sends them, with
 * payId and firstSave, through AlipaydirectSettingEntity, whose result goes to
 * AlipaySettingSubmitCallback.
 */
package com.selvovan.managesystem.ui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.AlipaydirectSettingEntity;
import com.selvovan.managesystem.net.GetPaySettingEntity;
import com.selvovan.managesystem.net.bean.response.GetPaySettingBean;
import com.selvovan.managesystem.net.bean.response.PaySettingBean;
import com.selvovan.managesystem.util.NetworkUtil;
import com.selvovan.managesystem.util.ValidateUtil;
import com.selvovan.managesystem.widget.TopBarLayout;

public class PayAlipaydirectSettingActivity extends BaseActivity {
	EditText partnerIdInput;
	EditText keyInput;
	EditText emailInput;
	/**
	 * payId and firstSave are passed to the submit request unchanged; this class never assigns
	 * them, so they start as null and true.
	 */
	String payId;
	private Button saveButton;
	String TAG="com.selvovan.managesystem.ui.PayAlipaydirectSettingActivity";
	boolean firstSave=true;
	@Override
	public void initView() {
		setContentView(R.layout.activity_alipaydirect_setting);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar_layout);
		topBar.setTitle("支付宝支付");
		
		partnerIdInput=(EditText) findViewById(R.id.edt_partner_id);
		keyInput=(EditText) findViewById(R.id.edt_key);
		emailInput=(EditText) findViewById(R.id.edt_notify_email);
		saveButton = (Button) findViewById(R.id.save);
		// setFlags replaces the paint's whole flag set, leaving only underline and anti-aliasing.
		saveButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		saveButton.setOnClickListener(new AlipaySaveClickListener(this));
		
		loadPaySetting();
	}	
	
	private void loadPaySetting() {
		// Offline, the stored settings are not fetched, so the fields stay empty and only a toast
		// appears.
		if(!NetworkUtil.isNetworkConnected(getApplicationContext())){
			Toast.makeText(getApplicationContext(), R.string.networkUnavailable, Toast.LENGTH_SHORT).show();
		}else{
			GetPaySettingEntity entity=new GetPaySettingEntity(this,new AlipayPaySettingCallback(this, GetPaySettingBean.class), "alipaydirect");
			entity.send();
		}
	}

	@Override
	public void initData() {

	}

	
	
	/**
	 * Checks stop at the first failure with a toast: network, then empty partner id, key and
	 * email, then email format via ValidateUtil. Each value is trimmed before both the checks and
	 * the request, so whitespace-only input counts as empty.
	 */
	public void submit(View view) {
		if(!NetworkUtil.isNetworkConnected(getApplicationContext())){
			Toast.makeText(getApplicationContext(), R.string.networkUnavailable, Toast.LENGTH_SHORT).show();
		}else{
			final String partnerId =partnerIdInput.getText().toString().trim();
			final String key =keyInput.getText().toString().trim();
			final String email =emailInput.getText().toString().trim();
			if (TextUtils.isEmpty(partnerId)) {
				Toast.makeText(getApplicationContext(), R.string.emptyPartnerId, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(key)) {
				Toast.makeText(getApplicationContext(), R.string.emptyKey, Toast.LENGTH_SHORT).show();
			} else if (TextUtils.isEmpty(email)) {
				Toast.makeText(getApplicationContext(), R.string.emptyNotifyEmial, Toast.LENGTH_SHORT).show();
			} else if (!ValidateUtil.isValidEmail(email)) {
				Toast.makeText(getApplicationContext(), R.string.invalidNotifyEmial, Toast.LENGTH_SHORT).show();	
				Log.i(TAG, "isValidEmail:"+ValidateUtil.isValidEmail(email));
			} else {
				AlipaydirectSettingEntity entity = new AlipaydirectSettingEntity(this, new AlipaySettingSubmitCallback(
						this, PaySettingBean.class),partnerId,key,email,payId, firstSave, "正在提交设置数据......", true);
				entity.send();
			}
		}
		
	}
	@Override
	public void onClick(View v) {
		
	}

}
