/*
 * Runs the member times-recharge page. A card search loads that member's times balances, two
 * dialogs pick the times product and the payment method, and the recharge button sends the form.
 * The dialog choices and typed values all collect in one RechargeTimesBean, so a product or
 * payment picked earlier stays in place for later recharges until it is picked again. After a
 * recharge, its callback reloads the balances through loadTimes.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.GetTimesProductListBean;
import com.selvovan.managesystem.net.bean.request.RechargeTimesBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.TimesPayBean;
import com.selvovan.managesystem.net.bean.response.TimesProductListBean;
import com.selvovan.managesystem.net.bean.response.TimesProductsBean;
import com.selvovan.managesystem.widget.PayMethodDialog;
import com.selvovan.managesystem.widget.PaymentSelectListener;
import com.selvovan.managesystem.widget.ResultCallback;
import com.selvovan.managesystem.widget.TimesProductDialog;
import com.selvovan.managesystem.widget.TopBarLayout;

/**
 * 会员充次: 输入会员卡号, 选择充次项目、次数、金额和支付方式后充值; 下方列出该会员的计次余额
 */
public class RechargeTimesActivity extends BaseActivity implements ResultCallback, PaymentSelectListener {

	EditText cardInput, timesInput, amountInput;
	TextView productText, payText;
	ListView timesList;
	/**
	 * Reused for every recharge. MemberCard, Times and Amount are rewritten on each send;
	 * ProductCode and PaymentId change only through the dialogs.
	 */
	RechargeTimesBean bean = new RechargeTimesBean();

	@Override
	public void initData() {
	}

	@Override
	public void initView() {
		setContentView(R.layout.recharge_times_layout);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar);
		topBar.setTitle("会员充次");
		cardInput = (EditText) findViewById(R.id.edt_member_card);
		timesInput = (EditText) findViewById(R.id.edt_times);
		amountInput = (EditText) findViewById(R.id.edt_amount);
		productText = (TextView) findViewById(R.id.txv_times_product);
		payText = (TextView) findViewById(R.id.txv_pay_method);
		timesList = (ListView) findViewById(R.id.listview);
		productText.setOnClickListener(this);
		payText.setOnClickListener(this);
		findViewById(R.id.btn_search).setOnClickListener(this);
		findViewById(R.id.bt_recharge).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			loadTimes();
			break;
		case R.id.txv_times_product:
			// This page is both the dialog's context and its ResultCallback, so the dialog's
			// outcome lands in onSelect or onCancel.
			new TimesProductDialog(this, R.style.dialog_list, this).create();
			break;
		case R.id.txv_pay_method:
			// Passed as the PaymentSelectListener, so the chosen method arrives in
			// onPaymentSelected.
			new PayMethodDialog(this, R.style.dialog_list, this);
			break;
		case R.id.bt_recharge:
			recharge();
			break;
		}
	}

	/**
	 * 该会员各计次项目的总次数/已用次数
	 */
	void loadTimes() {
		GetTimesProductListBean data = new GetTimesProductListBean();
		data.MemberCard = cardInput.getText().toString().trim();
		// Only the first page of 20 is asked for, so a member with more balances sees just those
		// 20.
		data.Page = 1;
		data.PageSize = 20;
		// Sent with no loading text; the card goes out as typed, even when empty.
		new BaseNetEntity().sendPostJson(this, null, true, new RechargeTimesListCallback(this, TimesProductListBean.class),
				data, ApiUrls.TIMES_PRODUCT_LIST);
	}

	private void recharge() {
		bean.MemberCard = cardInput.getText().toString().trim();
		try {
			// Empty fields fail parsing too, so they get the same toast and nothing is sent; e.g.
			// "3" and "50.5" give Times 3 and Amount 50.5.
			bean.Times = Integer.parseInt(timesInput.getText().toString().trim());
			bean.Amount = Double.parseDouble(amountInput.getText().toString().trim());
		} catch (NumberFormatException e) {
			Toast.makeText(this, "请输入数字", Toast.LENGTH_SHORT).show();
			return;
		}
		new BaseNetEntity().sendPostJson(this, "正在充次...", true, new RechargeTimesCallback(this, BaseNetBean.class),
				bean, ApiUrls.RECHARGE_TIMES);
	}

	/**
	 * 选中充次项目
	 */
	@Override
	public void onSelect(Object obj) {
		TimesProductsBean.Item item = (TimesProductsBean.Item) obj;
		bean.ProductCode = item.ProductCode;
		productText.setText(item.ProductName);
	}

	/**
	 * 还没有计次商品: 去新增一个计次类商品
	 */
	@Override
	public void onCancel() {
		Intent intent = new Intent(this, GoodsSingleActivity.class);
		// Marks this page as the opener in the "from" extra.
		intent.putExtra("from", "RechargeTimesActivity");
		openNextPage(intent);
	}

	@Override
	public void onPaymentSelected(Object payItem) {
		TimesPayBean.TimesPayItem item = (TimesPayBean.TimesPayItem) payItem;
		// PaymentId arrives as text and is stored as an int in the request.
		bean.PaymentId = Integer.parseInt(item.PaymentId);
		payText.setText(item.Payment);
	}
}
