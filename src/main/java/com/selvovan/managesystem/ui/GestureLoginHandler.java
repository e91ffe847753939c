/*
 * Clears GestureLoginActivity's pattern view when a message matching its resetMessage arrives,
 * first logging each message's what under the activity's tag.
 */
package com.selvovan.managesystem.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class GestureLoginHandler extends Handler {
    final GestureLoginActivity gestureLoginActivity;
    GestureLoginHandler(GestureLoginActivity gestureLoginActivity) {
        this.gestureLoginActivity = gestureLoginActivity;
    }
    @Override
    public void handleMessage(Message msg) {
        Log.d(gestureLoginActivity.tag,"handleMessage  "+msg.what);
        // Only resetMessage clears the pattern; every other message is just logged.
        if (msg.what == gestureLoginActivity.resetMessage) {
            gestureLoginActivity.patternView.clearPattern();
        }
    }
}
