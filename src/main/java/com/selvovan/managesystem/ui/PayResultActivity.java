/*
 * Shows the outcome of a payment and routes the user afterwards. onCreate sets the title from
 * "pay_title" and picks the success or failure icon and button text from "isPaySuccess". It
 * switches to a pending state when "Paying" is present and hides the result and home buttons when
 * "orderDetail" is "yes". Each exit path finishes whichever of the Alipay, cash and WeChat payment
 * screens are still held in their static currentInstance fields, then this screen. The exit paths
 * differ only in whether they open the goods screen and with which isClearGoods value.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.widget.TopBarLayout;

public class PayResultActivity extends Activity{

	private boolean isPaySuccess;
	String orderDetailFlag;//是否从订单详情过来
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_result);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.pay_result_top_bar);
		TextView rightBtn = topBar.getRightButton();
		rightBtn.setVisibility(View.GONE);

		Intent intent = getIntent();
		topBar.setTitle(intent.getStringExtra("pay_title"));
		// A missing extra counts as a failure.
		isPaySuccess=intent.getBooleanExtra("isPaySuccess", false);
		orderDetailFlag=intent.getStringExtra("orderDetail");
		// Turning null or empty into "NO" keeps the later equals check from running on null.
		if(orderDetailFlag==null||orderDetailFlag.equals(""))
			orderDetailFlag="NO";
		Button resultButton = (Button) findViewById(R.id.backtogoods_btn);
		
		
		ImageView imageView = (ImageView) findViewById(R.id.nav_bar_info_image);
		TextView infoText = (TextView) findViewById(R.id.result_info_text);
		if(isPaySuccess){
			imageView.setImageResource(R.drawable.arraw_pay_succ);
			infoText.setText("支付成功");
			resultButton.setText("继续购物");
		}
		else{
			imageView.setImageResource(R.drawable.arraw_pay_fail);
			infoText.setText("支付失败");
			resultButton.setText("再试一次");
		}
		String paying=intent.getStringExtra("Paying");
		Log.d("PayResultActivity", "pay_title:,isPaySuccess:"+",Paying:"+paying);
		// The pending state is applied last, so it overrides the success or failure text and icon.
		// Its button text is the same one rightBtnClick treats as continue shopping.
		if(!TextUtils.isEmpty(paying)){
			imageView.setImageResource(R.drawable.pay_loading);
			infoText.setText("订单："+intent.getStringExtra("orderCode")+"，\n\r正在支付中，详细信息请查看\n\r“订单明细”");
			resultButton.setText("继续购物");
		}
		if(!orderDetailFlag.isEmpty()&&orderDetailFlag.equals("yes")){//从订单详情过来隐藏“继续购物”，“返回首页”按钮
			resultButton.setVisibility(View.GONE);
			Button homeBtn=(Button) findViewById(R.id.home_btn);
			homeBtn.setVisibility(View.GONE);
		}
		
		TextView backBtn = topBar.getLeftButton();
		backBtn.setOnClickListener(new ResultBackClickListener(this));
		
	}

	public void rightBtnClick(View view) {
		AliPayActivity aliPayActivity=AliPayActivity.currentInstance;
		CashPayActivity cashPayActivity=CashPayActivity.currentInstance;
		WechatPayActivity wechatPayActivity=WechatPayActivity.currentInstance;
		if(aliPayActivity!=null){
			aliPayActivity.finish();
		}
		if(cashPayActivity!=null){
			cashPayActivity.finish();
		}
		
		if(wechatPayActivity!=null){
			wechatPayActivity.finish();
		}
		// finish only schedules closing, so the goods screen below is still started. The button
		// text decides isClearGoods: the success and pending text gives true, the failure text
		// gives false.
		this.finish();
		String btnText=((Button)view).getText().toString();
		Intent intent = new Intent(this, GoodsComsumeActivity.class);
		if("继续购物".equals(btnText)){
			intent.putExtra("isClearGoods", true);
		}else{
			intent.putExtra("isClearGoods", false);
		}	
		this.startActivity(intent);
	}
	
	/**
	 * Also finishes the goods screen's static instance, returning to whatever lies below it
	 * without starting anything new.
	 */
	public void toIndex(View v){
		GoodsComsumeActivity goodActivity=GoodsComsumeActivity.instance;
		AliPayActivity aliPayActivity=AliPayActivity.currentInstance;
		CashPayActivity cashPayActivity=CashPayActivity.currentInstance;
		WechatPayActivity wechatPayActivity=WechatPayActivity.currentInstance;
		if(goodActivity!=null){
			goodActivity.finish();
		}
		if(aliPayActivity!=null){
			aliPayActivity.finish();
		}
		if(cashPayActivity!=null){
			cashPayActivity.finish();
		}
		
		if(wechatPayActivity!=null){
			wechatPayActivity.finish();
		}
		finish();
	}

	/**
	 * Only a successful payment reopens the goods screen with isClearGoods true; on failure the
	 * payment screens just close.
	 */
	final void backToGoods(){
		if(isPaySuccess){			
			Intent intent = new Intent(this, GoodsComsumeActivity.class);
			intent.putExtra("isClearGoods", true);
			this.startActivity(intent);	
		}
		
		AliPayActivity aliPayActivity=AliPayActivity.currentInstance;
		CashPayActivity cashPayActivity=CashPayActivity.currentInstance;
		WechatPayActivity wechatPayActivity=WechatPayActivity.currentInstance;
		if(aliPayActivity!=null){
			aliPayActivity.finish();
		}
		if(cashPayActivity!=null){
			cashPayActivity.finish();
		}
		
		if(wechatPayActivity!=null){
			wechatPayActivity.finish();
		}
		
		this.finish();
	}
	
	final void closeAllPayPages(){
		AliPayActivity aliPayActivity=AliPayActivity.currentInstance;
		CashPayActivity cashPayActivity=CashPayActivity.currentInstance;
		WechatPayActivity wechatPayActivity=WechatPayActivity.currentInstance;
		if(aliPayActivity!=null){
			aliPayActivity.finish();
		}
		if(cashPayActivity!=null){
			cashPayActivity.finish();
		}
		
		if(wechatPayActivity!=null){
			wechatPayActivity.finish();
		}
		
		this.finish();
	}
	
	/**
	 * super.onBackPressed already finishes this screen; backToGoods still closes the payment
	 * screens and, on success, opens the goods screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		backToGoods();
	}
	

}
