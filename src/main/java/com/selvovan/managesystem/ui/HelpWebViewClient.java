/*
 * WebView client for the help screen that ties page loads to the activity's loading dialog, its
 * loadedHome flag and its delayed dismiss task.
 */
package com.selvovan.managesystem.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.LoadingDialog;

/**
 * Shows the loading dialog while the first help page loads and dismisses it 1.5 s after the page has
 * finished. loadedHome tells whether the help home page is the one shown.
 */
final class HelpWebViewClient extends WebViewClient {
	final HelpActivity activity;

	HelpWebViewClient(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The dialog is created once and kept in the activity, so later page loads find it set and
		// open no second dialog.
		if (activity.dialog == null) {
			activity.dialog = LoadingDialog.show(activity);
			activity.dialog.show();
		}
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// One trailing slash is cut before the comparison, so HELP_URL with a trailing slash still
		// counts as the home page.
		if (url != null && url.endsWith("/")) {
			url = url.substring(0, url.length() - 1);
		}
		activity.loadedHome = ApiUrls.HELP_URL.equals(url);
		// Removing the pending task first restarts the 1.5 s wait after each finished page, so
		// only one dismiss is ever queued.
		activity.handler.removeCallbacks(activity.pendingRunnable);
		activity.handler.postDelayed(activity.pendingRunnable, 1500L);
		super.onPageFinished(view, url);
	}
}
