/*
 * Receives the Umeng check result set up by AppUpdateUtil.configureUmeng. On status 0 with a
 * response, it opens the update dialog as a forced update.
 */
package com.selvovan.managesystem.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateStatusListener implements UmengUpdateListener {
    private final Context context;
    
    UpdateStatusListener(Context context) {
        this.context = context;
    }
    
    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // The check dialog is closed first, so it closes even when the result is then ignored.
        if (null != AppUpdateUtil.checkDialog && AppUpdateUtil.checkDialog.isShowing()) {
            AppUpdateUtil.checkDialog.dismiss();
        }
        // Only the callback that finds the flag false goes on. The flag stays set even when no
        // dialog is shown.
        if (AppUpdateUtil.updating) {
            return;
        }
        
        AppUpdateUtil.updating = true;
        Log.i("AppUpdateUtil.prepare4UmengUpdate.updateStatus", "updateStatus:"+updateStatus);
        if (updateStatus == 0 && null != updateInfo) {
            Log.i("AppUpdateUtil.showUpdateDialog checkVersion context", ((Activity)context).getLocalClassName());
            // Forced, so cancelling the dialog kills the app through UpdateDialogListener. The
            // context must be an Activity.
            AppUpdateUtil.showUpdateDialog(updateInfo, true, (Activity)context);
        }
    }

}
