/*
 * Splash screen that decides where the app starts. If the gesture lock is enabled and the stored
 * failure count is below the limit, it goes straight to GestureLoginActivity. Otherwise
 * LaunchDelayRunnable runs after a 2-second delay. initData clears the inherited lockCheckEnabled
 * flag and MsApplication.loggedIn.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.R;

/**
 * 起始页
 */
public class LaunchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch); 
        SharedPreferences prefs = getSharedPreferences(GestureLoginActivity.lockPrefsName, MODE_PRIVATE); 
        // A missing fail count defaults to maxErrCount. The gesture screen is therefore shown
        // only when a count below the limit is stored and gestures are enabled.
        int failCount = prefs.getInt(GestureLoginActivity.errLoginTimePref, GestureLoginActivity.maxErrCount);
        boolean gestureSecurityEnable = prefs.getBoolean(GestureLoginActivity.isLockPref, false);
        //验证错误次数未超限 并且 设置了手势密码
        if (failCount < GestureLoginActivity.maxErrCount && gestureSecurityEnable) {
            Intent intent = new Intent(LaunchActivity.this, GestureLoginActivity.class);
            startActivity(intent);
            // This calls the finish override below, so the slide-out animation also plays on this
            // path.
            finish();
        }else{
            // 2000 ms delay. The runnable holds this activity.
            new Handler().postDelayed(new LaunchDelayRunnable(this), 2000L);
        }
    }
    @Override
    public void initData() { 
          // An inherited field, switched off for this screen.
          lockCheckEnabled = false;
          // 重启后须重新用数字密码登录
          MsApplication.loggedIn = false;
    }

    @Override
    public void initView() { 
    }

    @Override
    public void onClick(View v) {
    }
   
    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish(), where overridePendingTransition takes effect, so every
        // finish from this screen slides out to the left.
        overridePendingTransition(R.anim.out_to_left, R.anim.no_animation); 
    }
    
    
}
