/*
 * Shows help pages in a WebView, starting at HELP_URL or at a non-blank "url" extra.
 * HelpWebViewClient watches page loads, and a HelpLoadRunnable and a Handler are created at the
 * end of initView. A back press that the WebView could handle goes to goBackOrFinish. It chooses
 * between closing the screen and returning to HELP_URL, based on the current URL, urlFromIntent
 * and loadedHome.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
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

/**
 *帮助页面
 */
public class HelpActivity extends BaseActivity{

    private TextView backButton;
    Runnable pendingRunnable;
    private boolean urlFromIntent = false;
    LoadingDialog dialog;
    WebView webView;
    /**
     * When true, goBackOrFinish closes the screen instead of reloading HELP_URL.
     */
    boolean loadedHome = false;
    Handler handler;
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_help);
        TopBarLayout topBar = (TopBarLayout) findViewById(R.id.main_top_bar_layout);
        topBar.setTitle("常见问题");
        // Defaults to HELP_URL. A non-blank "url" extra replaces it and sets urlFromIntent.
        String url = ApiUrls.HELP_URL;
        Intent intent = getIntent();
        if (intent != null) {
            String urlFromSplash = intent.getStringExtra("url");
            if (urlFromSplash != null && !urlFromSplash.trim().equals("")) {
                url = urlFromSplash;
                urlFromIntent = true;
            }
        }
        backButton = topBar.getLeftButton(); 
        backButton.setOnClickListener(new HelpBackClickListener(this));
        webView = (WebView) findViewById(R.id.webViewHelp);
        // 启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // 缓存
        if (NetworkUtil.isNetworkConnected(this)) {
            // 有网络时不使用缓存
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webView.loadUrl(url);
        webView.setWebViewClient(new HelpWebViewClient(this));
        pendingRunnable = new HelpLoadRunnable(this);
        handler = new Handler();
    }

    @Override
    public void onClick(View v) {
        
    } 
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            goBackOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /** 点击手机返回键处理，判断跳转情况，看是否需要finish这个Activity */
    final void goBackOrFinish() {
        String url = webView.getUrl();
        if (url == null || url.trim().equals("")) {
            finish();
        } else {
            // One trailing slash is removed before comparing, so a URL that differs from HELP_URL
            // only by that slash still matches.
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }
            
            if (ApiUrls.HELP_URL.equals(url)) {
                finish();
            } else if (urlFromIntent) {
                finish();
            }
            // When loadedHome is false, the WebView is sent to HELP_URL instead of stepping back
            // through its history.
            if (loadedHome) {
                finish();
            } else {
                webView.loadUrl(ApiUrls.HELP_URL);
            }
        }
    }

}
