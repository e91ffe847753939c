/*
 * Drives the WebView of AliPayActivity during a payment. Each finished page restarts a delayed
 * task on the activity's handler. Reaching the cashier return page opens PayResultActivity and
 * ends the flow, while every other URL is loaded in the same view. Any SSL error stops the load.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AliPayWebViewClient extends WebViewClient {
    final AliPayActivity activity;

    AliPayWebViewClient(AliPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("MyWebViewClient", "onPageFinished---url=" + url);
        // Removing before posting keeps at most one pending run. Each finished page pushes
        // pendingRunnable back to 3 seconds after the latest load, so a quick chain of redirects
        // runs it once.
        this.activity.handler.removeCallbacks(this.activity.pendingRunnable);
        this.activity.handler.postDelayed(this.activity.pendingRunnable, 3000L);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap icon) {
        Log.d("MyWebViewClient", "onPageStarted---url=" + url);
        super.onPageStarted(view, url, icon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("MyWebViewClient", "shouldOverrideUrlLoading---url=" + url);
        // Reaching this return page is treated as a successful payment, and the result screen
        // receives the activity's order detail. The payment screen then finishes, so going back
        // does not land on the cashier.
        if (url.startsWith("https://tradeexprod.alipay.com/cashiergw/cashierReturnMiddlePage.htm?")) {
            Intent intent = new Intent(this.activity, PayResultActivity.class);
            intent.putExtra("pay_title", "支付宝支付");
            intent.putExtra("isPaySuccess", true);
            intent.putExtra("orderDetail", this.activity.orderDetail);
            this.activity.startActivity(intent);
            this.activity.finish();
            return true;
        }
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling refuses the page on any certificate error instead of proceeding.
        handler.cancel();
        Log.i("MyWebViewClient", "拒绝证书");
    }
}
