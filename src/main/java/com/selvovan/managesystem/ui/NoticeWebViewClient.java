/*
 * Drives the notice page's loading dialog from WebView callbacks, sharing pageLoaded,
 * loadingDialog, handler and timeoutTask with NoticActivity.
 */
package com.selvovan.managesystem.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvovan.managesystem.dialog.LoadingDialog;

/**
 * Shows the loading dialog for the first page only, and dismisses it 1.5 s after a page has
 * finished.
 */
final class NoticeWebViewClient extends WebViewClient {
	final NoticActivity activity;

	NoticeWebViewClient(NoticActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Skipped once any page has finished or a dialog already exists, so redirects and later
		// links open no second dialog.
		if (!activity.pageLoaded && activity.loadingDialog == null) {
			activity.loadingDialog = LoadingDialog.show(activity);
			activity.loadingDialog.show();
		}
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.pageLoaded = true;
		// Removing the pending task before posting keeps just one run queued, timed from the last
		// finished page.
		activity.handler.removeCallbacks(activity.timeoutTask);
		activity.handler.postDelayed(activity.timeoutTask, 1500L);
		super.onPageFinished(view, url);
	}
}
