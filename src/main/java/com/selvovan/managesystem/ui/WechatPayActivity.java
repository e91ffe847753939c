/*
 * Shows a QR code for the payment URL and polls the order's pay status. initView schedules
 * statusTask through pollLater, queryPayStatus sends the request without a dialog, and showResult
 * stops polling, opens PayResultActivity and finishes. Leaving by the top bar or the back key
 * counts as unpaid, so the result page also gets Paying and the order code.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.OrderPayStatusBean;
import com.selvovan.managesystem.net.bean.response.GetOrderPayStatusBean;
import com.selvovan.managesystem.util.QrCodeUtil;
import com.selvovan.managesystem.widget.TopBarLayout;

/**
 * 微信支付: 显示支付链接的二维码, 每隔几秒查询一次订单支付状态
 */
public class WechatPayActivity extends BaseActivity {

	/**
	 * PayResultActivity 通过它关闭本页面
	 */
	public static WechatPayActivity currentInstance;
	/**
	 * Passed on unchanged to PayResultActivity; a missing or empty extra becomes NO.
	 */
	String orderDetail = "";
	private String orderCode;
	private Handler handler = new Handler();
	private Runnable statusTask;

	@Override
	public void initData() {
		Intent intent = getIntent();
		orderCode = intent.getStringExtra("orderCode");
		orderDetail = intent.getStringExtra("orderDetail");
		if (orderDetail == null || orderDetail.equals("")) {
			orderDetail = "NO";
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.wechatpay_layout);
		currentInstance = this;
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar);
		topBar.setTitle("微信支付");
		topBar.setLeftClickListener(this);

		TextView priceText = (TextView) findViewById(R.id.txv_price);
		priceText.setText("￥" + getIntent().getStringExtra("orderAmount"));
		// 240 dp in pixels, so the code keeps its physical size: at density 2.0 the bitmap is 480
		// by 480.
		int size = (int) (240 * getResources().getDisplayMetrics().density);
		ImageView qrView = (ImageView) findViewById(R.id.iv_payQR);
		qrView.setImageBitmap(QrCodeUtil.encodeQrCode(getIntent().getStringExtra("url"), size, size));

		statusTask = new PayStatusTask(this);
		pollLater();
	}

	/**
	 * 查询订单支付状态, 结果交给 PayStatusCallback
	 */
	final void queryPayStatus() {
		OrderPayStatusBean bean = new OrderPayStatusBean();
		bean.setOrdercode(orderCode);
		new BaseNetEntity().sendPostJson(this, null, false,
				new PayStatusCallback(this, GetOrderPayStatusBean.class), bean, ApiUrls.ORDER_PAY_STATUS);
	}

	/**
	 * 3 秒后再查一次, 页面已关闭则不再查
	 */
	final void pollLater() {
		if (!isFinishing()) {
			// removeCallbacks in showResult and onDestroy cancels a pending run, so no query is
			// scheduled to fire after the page closes.
			handler.postDelayed(statusTask, 3000);
		}
	}

	/**
	 * 打开支付结果页; 未支付就离开时显示"正在支付中"
	 */
	final void showResult(boolean paid) {
		handler.removeCallbacks(statusTask);
		Intent intent = new Intent(this, PayResultActivity.class);
		intent.putExtra("pay_title", "微信支付");
		intent.putExtra("isPaySuccess", paid);
		if (!paid) {
			// Only the unpaid path adds Paying and the order code.
			intent.putExtra("Paying", "Paying");
			intent.putExtra("orderCode", orderCode);
		}
		intent.putExtra("orderDetail", orderDetail);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		// 顶栏返回
		showResult(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showResult(false);
			// Returning true consumes the key, so the default back handling does not finish the
			// page a second time.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(statusTask);
		// Clears the static field only if it still points here, so a newer page's reference
		// survives an older page's destroy.
		if (currentInstance == this)
			currentInstance = null;
		super.onDestroy();
	}
}
