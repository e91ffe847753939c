/*
 * Payment page in a WebView: initView reads the url, price and orderDetail extras, shows the
 * price, enables JavaScript, loads the url with AliPayWebViewClient attached and opens a
 * cancelable loading dialog. It also prepares a Handler and a TimeoutRunnable in fields for other
 * code to post and cancel. The static currentInstance is set in initView and cleared in onDestroy.
 */
package com.selvovan.managesystem.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.selvovan.managesystem.R;

public class AliPayActivity extends BaseActivity {

	/**
	 * Static reference to the latest instance, set in initView so it can be reached from outside
	 * the activity, and cleared in onDestroy.
	 */
	public static AliPayActivity currentInstance;
	WebView webView;
	ProgressDialog loadingDialog;
	Runnable pendingRunnable;
	Handler handler ;

	@Override
	public void initView() {
		setContentView(R.layout.activity_alipay);

		TextView  tittleView = (TextView) findViewById(R.id.title_bar_title) ;
		tittleView.setText("支付宝支付");
		
		TextView moreView = (TextView) findViewById(R.id.title_bar_ok_textview) ;
		moreView.setVisibility(View.GONE);
		
		TextView backView = (TextView) findViewById(R.id.title_bar_cancel_textview) ;
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(new AliPayBackClickListener(AliPayActivity.this));
		
		TextView priceTextview = (TextView) findViewById(R.id.alipay_price_textview) ;
		currentInstance = this ;
		Intent intent = getIntent() ;
		String payUrl = intent.getStringExtra("url") ;
		String price = intent.getStringExtra("price");
		// A missing or empty orderDetail becomes "NO", so once initView has run the field is never
		// null or empty.
		orderDetail = intent.getStringExtra("orderDetail") ;
		if (orderDetail == null || orderDetail.equals("")) {
			orderDetail = "NO" ;
		}
		priceTextview.setText("￥" + price);
		webView = (WebView) findViewById(R.id.alipay_webView);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		Log.i("payUrl", payUrl) ;
		webView.loadUrl(payUrl);
		webView.setWebViewClient(new AliPayWebViewClient(AliPayActivity.this));
		pendingRunnable = new TimeoutRunnable(AliPayActivity.this) ;
		handler = new Handler();
		loadingDialog = ProgressDialog.show(AliPayActivity.this, null,
				"正在加载中。。。", true, true);

	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {

	}
	
	/**
	 * This initializer runs at construction, before initView overwrites the field.
	 */
	String orderDetail = "" ;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The WebView is destroyed before finish when back is pressed.
			webView.destroy();
			finish();
			break;
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		// Cleared only while it still points at this instance, so a newer instance's reference
		// survives an older one being destroyed.
		if (currentInstance == this)
			currentInstance = null;
		super.onDestroy();
	}
}
