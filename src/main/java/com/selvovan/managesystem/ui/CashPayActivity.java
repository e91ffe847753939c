/*
 * Pays an order with cash plus member card balance. initData reads the order bean and amounts from
 * the intent. initView shows the price and hides the card input for a non-member. pay checks the
 * entered amounts, fills the bean and posts it to CASH_PAY with CashPayCallback. Amounts are
 * BigDecimal throughout, so the change is exact.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.ProductConsumeBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.widget.TopBarLayout;

import java.math.BigDecimal;

/**
 * 现金余额支付: 现金加会员卡余额付清订单, 结果由 CashPayCallback 打开 PayResultActivity
 */
public class CashPayActivity extends BaseActivity {

	/**
	 * PayResultActivity 通过它关闭本页面
	 */
	public static CashPayActivity currentInstance;
	String orderDetail = "";
	private ProductConsumeBean product;
	/**
	 * true: 没有会员卡(默认卡号结账), 只能付现金
	 */
	private boolean isFitMember;
	private String phone;
	private String price;
	private EditText cardInput;
	private EditText cashInput;
	private CheckBox smsCheck;

	@Override
	public void initData() {
		Intent intent = getIntent();
		product = (ProductConsumeBean) intent.getSerializableExtra("product");
		isFitMember = intent.getBooleanExtra("isFitMember", false);
		phone = intent.getStringExtra("phone");
		price = intent.getStringExtra("price");
		orderDetail = intent.getStringExtra("orderDetail");
		// A missing or empty order detail is replaced by the text NO.
		if (orderDetail == null || orderDetail.equals("")) {
			orderDetail = "NO";
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.cash_pay_layout);
		currentInstance = this;
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar);
		topBar.setTitle("现金余额支付");

		TextView priceText = (TextView) findViewById(R.id.txv_actually_paid);
		priceText.setText("￥" + price);
		String savePrice = getIntent().getStringExtra("savePrice");
		if (!TextUtils.isEmpty(savePrice)) {
			((TextView) findViewById(R.id.save_price)).setText("(节省" + savePrice + "元)");
		}
		cardInput = (EditText) findViewById(R.id.txv_by_card);
		cashInput = (EditText) findViewById(R.id.txv_by_cash);
		smsCheck = (CheckBox) findViewById(R.id.sms_checkbox);
		if (isFitMember) {
			findViewById(R.id.card_rl).setVisibility(View.GONE);
			findViewById(R.id.card_invaild_tip).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.bt_pay).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_pay) {
			pay();
		}
	}

	private void pay() {
		BigDecimal card;
		BigDecimal cash;
		try {
			// Without a member card, the card amount is forced to zero and its field is never
			// read.
			card = isFitMember ? BigDecimal.ZERO : readAmount(cardInput);
			cash = readAmount(cashInput);
		} catch (NumberFormatException e) {
			// Input such as 12a or 1.2.3 throws while parsing and stops the payment at this toast.
			Toast.makeText(this, "支付请输入数字", Toast.LENGTH_SHORT).show();
			return;
		}
		// For example, price 50 with card 30 and cash 25 gives change 5. Card 30 with cash 10
		// gives -10 and is refused.
		BigDecimal change = cash.add(card).subtract(new BigDecimal(price));
		if (change.signum() < 0) {
			Toast.makeText(this, "支付金额不足", Toast.LENGTH_SHORT).show();
			return;
		}
		// The bean from the intent is filled in place, so tapping pay again resends the same
		// object with the new amounts.
		product.CardPayment = card;
		product.CashPayment = cash;
		product.OddChange = change;
		product.Phone = phone;
		// Sent as the text true or false, not as a boolean.
		product.IsSendSms = smsCheck.isChecked() ? "true" : "false";
		new BaseNetEntity().sendPostJson(this, "正在支付中...", true,
				new CashPayCallback(this, BaseNetBean.class), product, ApiUrls.CASH_PAY);
	}

	/**
	 * 空输入按 0 计
	 */
	private BigDecimal readAmount(EditText input) {
		String text = input.getText().toString().trim();
		// Trimming first means input of only spaces also counts as zero, so either field may be
		// left blank.
		return "".equals(text) ? BigDecimal.ZERO : new BigDecimal(text);
	}

	@Override
	protected void onDestroy() {
		// Cleared only if it still points to this screen, so a newer instance that set itself in
		// initView is kept.
		if (currentInstance == this)
			currentInstance = null;
		super.onDestroy();
	}
}
