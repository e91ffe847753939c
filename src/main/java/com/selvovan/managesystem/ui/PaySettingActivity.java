/*
 * Menu screen for payment settings. initView sets the layout and title and binds the Alipay and
 * WeChat rows; toAlipaydirectSetting and toWechatSetting each open the matching setting screen
 * with a plain intent.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.widget.TopBarLayout;

public class PaySettingActivity extends BaseActivity {
	private LinearLayout alipayLayout,wechatLayout;
	
	@Override
	public void initView() {
		setContentView(R.layout.activity_pay_setting);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar_layout);
		topBar.setTitle("支付设置");
		
		alipayLayout=(LinearLayout) findViewById(R.id.alipayPaySetting);
		wechatLayout=(LinearLayout) findViewById(R.id.wechatPaySetting);
		
	}
		
	/**
	 * Takes a View so it matches the signature of a layout onClick handler.
	 */
	public void toAlipaydirectSetting(View view){
		Intent intent=new Intent(this,PayAlipaydirectSettingActivity.class);
		startActivity(intent);		
	}
	
	public void toWechatSetting(View view){
		Intent intent=new Intent(this,PayWechatSettingActivity.class);
		startActivity(intent);
	}	

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {

	}

}
