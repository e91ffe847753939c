/*
 * Shows one order's details and lets the user resume its payment. initData reads the order id from
 * the "ID" extra. onStart then requests the detail by GET and hands the response to
 * OrderDetailCallback as an OrderDetailBean; initView binds the text views meant for that data.
 * toPayOrder reads orderDetail and opens the cash, Alipay or WeChat payment screen according to
 * the order's gateway.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.OrderDetailSendData;
import com.selvovan.managesystem.net.bean.request.ProductConsumeBean;
import com.selvovan.managesystem.net.bean.response.OrderDetailBean;

public class OrderDetailActivity extends BaseActivity {
	/**
	 * Must hold the loaded order before toPayOrder runs; nothing in this class assigns it.
	 */
	OrderDetailBean orderDetail;
	private String orderId = "";
	TextView orderNoText;
	TextView totalText;
	TextView statusText;
	TextView shopNameText;
	TextView amountText;
	TextView payTimeText;
	TextView memberNameText;
	TextView phoneText;
	TextView gatewayText;
	TextView memberCardText;
	TextView orderAmountText;
	TextView memberLevelText;
	TextView productCountText;
	TextView discountText;
	TextView pointsText;
	TextView cashText;
	TextView payStatusText;
	TextView remarkText;
	TextView operatorText;
	TextView createTimeText;
	LinearLayout detailLayout;
	TextView emptyText;

	@Override
	public void initView() {
		setContentView(R.layout.activity_order_detail);
		TextView backBtn = (TextView) findViewById(R.id.nav_bar_left);
		backBtn.setText("返回");
		backBtn.setVisibility(View.VISIBLE);
		backBtn.setOnClickListener(this);
		TextView rightButton = (TextView) findViewById(R.id.nav_bar_right);
		rightButton.setVisibility(View.GONE);
		((TextView) findViewById(R.id.nav_bar_title)).setText("订单明细");
		orderNoText = (TextView) findViewById(R.id.order_no);
		statusText = (TextView) findViewById(R.id.order_status);
		shopNameText = (TextView) findViewById(R.id.order_shop_name);
		amountText = (TextView) findViewById(R.id.order_amount);
		payTimeText = (TextView) findViewById(R.id.order_pay_time);
		memberNameText = (TextView) findViewById(R.id.order_member_name);
		phoneText = (TextView) findViewById(R.id.order_phone);
		gatewayText = (TextView) findViewById(R.id.order_pay_gateway);
		memberCardText = (TextView) findViewById(R.id.order_member_card);
		orderAmountText = (TextView) findViewById(R.id.order_real_amount);
		memberLevelText = (TextView) findViewById(R.id.order_member_level);
		productCountText = (TextView) findViewById(R.id.order_goods_count);
		discountText = (TextView) findViewById(R.id.order_discount);
		pointsText = (TextView) findViewById(R.id.order_points);
		cashText = (TextView) findViewById(R.id.order_cash);
		payStatusText = (TextView) findViewById(R.id.order_pay_status);
		remarkText = (TextView) findViewById(R.id.order_remark);
		operatorText = (TextView) findViewById(R.id.order_operator);
		createTimeText = (TextView) findViewById(R.id.order_create_time);
		totalText = (TextView) findViewById(R.id.order_total);
		detailLayout = (LinearLayout)findViewById(R.id.order_detail);
		emptyText = (TextView)findViewById(R.id.empty);
	}

	@Override
	public void initData() {
		orderId = getIntent().getStringExtra("ID");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.nav_bar_left:
			this.finish();
			break;
		}
	}

	/**
	 * Loading here refreshes the order each time the screen comes back to the foreground, for
	 * example after a payment screen closes.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		loadOrderDetail();
	}

	private void loadOrderDetail() {
		OrderDetailSendData data = new OrderDetailSendData();
		data.Id = orderId;
		BaseNetEntity entity = new BaseNetEntity();
		// The order id goes into the "Id" query parameter; an absent "ID" extra leaves orderId
		// null, which gives "?Id=null".
		String url = ApiUrls.orderDetailUrl + "?Id=" + orderId;
		entity.sendGetParams(this, null, true, new OrderDetailCallback(this,
				OrderDetailBean.class), null, url);
	}
	
	/**
	 * Dispatches on the gateway string exactly as stored: "cash", "alipaydirect" or "wechat"; an
	 * empty or other value does nothing. Each branch adds "orderDetail" = "yes", the extra
	 * PayResultActivity reads to hide its shopping and home buttons.
	 */
	public void toPayOrder(View v) {
		String pay_way=orderDetail.getItem().getGateway();
		if(!TextUtils.isEmpty(pay_way)){
			if(pay_way.equals("cash")){
				// isFitMember is true only when the trimmed member card equals the fixed string
				// here.
				boolean isFitMember="00000000000".equals(orderDetail.getItem().getMemberCard().trim());			
				Intent intent = new Intent(this, CashPayActivity.class);
				// The cash screen gets only the order code inside ProductConsumeBean, plus the
				// phone and real amount as separate extras.
				ProductConsumeBean productConsumeBean=new ProductConsumeBean();
				productConsumeBean.OrderCode=orderDetail.getItem().getOrderId();
				intent.putExtra("product", productConsumeBean);
				intent.putExtra("isFitMember", isFitMember);
				intent.putExtra("phone", orderDetail.getItem().getPhone());
				intent.putExtra("price", orderDetail.getItem().getOrderRealAmount());
				intent.putExtra("orderDetail", "yes");
				startActivity(intent);
			}else if(pay_way.equals("alipaydirect")){
				// Alipay receives the stored pay URL and price; WeChat below also receives the
				// order code, using the "orderCode" and "orderAmount" keys.
				Intent payIntent = new Intent(this, AliPayActivity.class);
				payIntent.putExtra("url", orderDetail.getItem().getPayUrl());
				payIntent.putExtra("price",
						orderDetail.getItem().getOrderRealAmount());
				payIntent.putExtra("orderDetail", "yes");
				startActivity(payIntent);
			}else if(pay_way.equals("wechat")){
				Intent payIntent=new Intent(this,WechatPayActivity.class);
				payIntent.putExtra("orderCode", orderDetail.getItem().getOrderId());
				payIntent.putExtra("orderAmount", orderDetail.getItem().getOrderRealAmount());
				payIntent.putExtra("url", orderDetail.getItem().getPayUrl());
				payIntent.putExtra("orderDetail", "yes");
				startActivity(payIntent);
			}
			}
		}
}
