/*
 * Drives CreateStartPwdActivity's pattern screen from message codes. 2 clears the pattern, 6
 * finishes the activity, 12 clears it and sets state 5, 10 does nothing, and 11 runs the lockout
 * countdown. The countdown reads lockDurationMs and lockStartTime and writes remainMinutes,
 * errorCount, state and the error prefs under GestureLoginActivity's keys.
 */
package com.selvovan.managesystem.ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.selvovan.managesystem.R;

class CreateStartPwdHandler extends Handler {
    final CreateStartPwdActivity createStartPwdActivity;
    CreateStartPwdHandler(CreateStartPwdActivity createStartPwdActivity) {
        this.createStartPwdActivity = createStartPwdActivity;
    }
    @Override
    public void handleMessage(Message msg) {
        Log.d(createStartPwdActivity.logTag,"handleMessage  "+msg.what);
        if (msg.what == 2) {
            createStartPwdActivity.pwdController.clearPattern();
        } else if(msg.what == 6) {
            createStartPwdActivity.finish();
        } else if(msg.what == 12) {
            createStartPwdActivity.pwdController.clearPattern();
            createStartPwdActivity.state = 5;
        } else if(msg.what == 10) {
            
        } else if(msg.what == 11) {
            // Remaining lock time is the duration minus the time elapsed, then divided by 60000
            // for minutes. With a 300000 ms lock started 60000 ms ago, 240000 ms gives 4.
            createStartPwdActivity.remainMinutes = createStartPwdActivity.lockDurationMs-(System.currentTimeMillis()-createStartPwdActivity.lockStartTime);
            createStartPwdActivity.remainMinutes = createStartPwdActivity.remainMinutes/(1000*60);
            // Once the lock has run out, the error count and error time are reset in memory and in
            // prefs. commit writes them before returning, so the stored values match the reset.
            if (createStartPwdActivity.remainMinutes<=0) {
                createStartPwdActivity.errorCount = 0;
                createStartPwdActivity.pwdController.enableInput();
                SharedPreferences.Editor editor = createStartPwdActivity.prefs.edit();     
                editor.putInt(GestureLoginActivity.errTimePref,createStartPwdActivity.errorCount);
                editor.putLong(GestureLoginActivity.errDataTimePref, 0);
                editor.commit();     
                createStartPwdActivity.state = 1;
                createStartPwdActivity.tipText.setTextColor(createStartPwdActivity.getResources().getColor(R.color.unlock_gesture_defalut));
                createStartPwdActivity.tipText.setText("请输入您的启动密码");
            } else {
                createStartPwdActivity.pwdController.disableInput();
                createStartPwdActivity.tipText.setText("密码错误，请您"+createStartPwdActivity.remainMinutes+"分钟后再输入");
                // Asks timerHandler to deliver 11 again after one second, so the check repeats
                // while the lock lasts and input stays disabled.
                createStartPwdActivity.timerHandler.sendEmptyMessageDelayed(11, 1000);
            }
        }
    }
}
