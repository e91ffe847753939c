/*
 * Shows the notice web page in a WebView with JavaScript on. It reads fresh content when a network
 * is available and uses the cache first when offline. The back key is intercepted only while the
 * WebView has history. goBackOrExit then closes the screen at the notice page, or reloads the
 * notice page instead of stepping back one entry unless exitOnBack is set. finish also closes any
 * loading dialog that is still showing.
 */
package com.selvovan.managesystem.ui;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.LoadingDialog;
import com.selvovan.managesystem.util.NetworkUtil;
import com.selvovan.managesystem.widget.TopBarLayout;

public class NoticActivity extends BaseActivity {

	WebView webView;
	LoadingDialog loadingDialog;
	boolean exitOnBack = false;
	Handler handler;
	Runnable timeoutTask;
	boolean pageLoaded = false;

	@Override
	public void initView() {
		setContentView(R.layout.activity_notic);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar_layout);
		topBar.setTitle("通知");
		String url = ApiUrls.noticeUrl;
		TextView backBtn = topBar.getLeftButton();
		backBtn.setOnClickListener(new NoticeCloseClickListener(this));
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		if (NetworkUtil.isNetworkConnected(this)) {
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		} else {
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}

		webView.loadUrl(url);
		webView.setWebViewClient(new NoticeWebViewClient(this));
		timeoutTask = new NoticeDismissRunnable(this);
		handler = new Handler();
	}

	final void goBackOrExit() {
		String currentUrl = webView.getUrl();
		String noticeUrl = ApiUrls.noticeUrl;
		// A null or blank current URL leaves nothing to compare, so the screen simply closes.
		if (currentUrl != null && !currentUrl.trim().equals("")) {
			// Only one trailing slash is stripped, so a current URL ending in "notice/" compares
			// equal to a notice URL ending in "notice".
			if (currentUrl.endsWith("/")) {
				currentUrl = currentUrl.substring(0, currentUrl.length() - 1);
			}
			if (noticeUrl.equals(currentUrl)) {
				finish();
			}
			if (!exitOnBack) {
				webView.loadUrl(noticeUrl);
			} else {
				finish();
			}
		} else {
			finish();
		}
	}

	@Override
	public void finish() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		super.finish();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initData() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// With no WebView history the key goes to the default Activity handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			goBackOrExit();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

}
