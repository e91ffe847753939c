/*
 * Handles the buttons of the update dialog built by AppUpdateUtil.showUpdateDialog. On confirm, it
 * either shows a toast when no network is connected, or starts the Umeng download behind a
 * progress dialog stored in AppUpdateUtil.loadingDialog. On cancel, it ends the app only when the
 * update is forced.
 */
package com.selvovan.managesystem.util;

import android.app.Activity;
import android.widget.Toast;

import com.selvovan.managesystem.dialog.LoadingDialog;
import com.selvovan.managesystem.widget.OnDialogActionListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

class UpdateDialogListener implements OnDialogActionListener {
    private final Activity activity;
    private final UpdateResponse updateInfo;
    private final boolean forceUpdate;
    
    UpdateDialogListener(Activity activity, UpdateResponse updateInfo, boolean forceUpdate) {
        this.activity = activity;
        this.updateInfo = updateInfo;
        this.forceUpdate = forceUpdate;
    }
    
    @Override
    public void onConfirm() {
        // 判断网络情况
        if (!NetworkUtil.isNetworkConnected(activity)) {
            Toast.makeText(activity, "请您连接网络", Toast.LENGTH_SHORT).show();
        } else {
            try {
                AppUpdateUtil.loadingDialog = LoadingDialog.show(activity);
                // The dialog cannot be cancelled, so it stays up while the download runs.
                AppUpdateUtil.loadingDialog.setCancelable(false);
                AppUpdateUtil.loadingDialog.setMessage("正在下载应用中...");
                AppUpdateUtil.loadingDialog.show();
                UmengUpdateAgent.startDownload(activity, updateInfo);
            } catch (Exception e) {
                // On failure the dialog is dismissed so that it does not block the screen.
                if (null != AppUpdateUtil.loadingDialog) {
                    AppUpdateUtil.loadingDialog.dismiss();
                }
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void onCancel() {
        // A cancel that is not forced just closes the dialog, with nothing else done here.
        if (forceUpdate) {
            AppExit.killApp();
            Toast.makeText(activity, "非常抱歉，您需要更新应用才能继续使用", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
