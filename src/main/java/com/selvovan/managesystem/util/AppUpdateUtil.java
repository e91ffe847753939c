/*
 * Decides whether to offer an app update and starts the Umeng check. checkUpdate reads the online
 * parameter "upgrade_mode", takes its first part as the server version and its second as a mode
 * flag, and compares that version with the installed versionName. When the server version is
 * newer, configureUmeng starts a check whose result goes to UpdateStatusListener, which calls
 * showUpdateDialog. The dialog's buttons are handled by UpdateDialogListener. The static dialogs
 * and the updating flag are state shared with those listeners, and the context has to be an
 * Activity because it is cast.
 */
package com.selvovan.managesystem.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.dialog.LoadingDialog;
import com.selvovan.managesystem.widget.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class AppUpdateUtil {
	/**
	 * Set by UpdateDialogListener.onConfirm while the download runs.
	 */
	public static LoadingDialog loadingDialog = null;
	/**
	 * Set by the first UpdateStatusListener callback so that later callbacks return early.
	 */
	public static boolean updating = false;
	/**
	 * Shown during a manual check and dismissed by UpdateStatusListener when the result arrives.
	 */
	static LoadingDialog checkDialog = null;
	public static int retryCount = 1;
	
	/**
	 * Auto-popup and the dialog listener are off, so the result reaches only updateListener.
	 * Updates are also allowed off Wi-Fi.
	 */
	public static void configureUmeng(Activity context, UmengUpdateListener updateListener) {
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setDialogListener(null);
		UmengUpdateAgent.setUpdateAutoPopup(false);
		UmengUpdateAgent.setUpdateListener(updateListener); // 更新状态回调
		UmengUpdateAgent.update(context);
	}
	
	/**
	 * Uses showIfGreater = true, so any newer server version leads to a check.
	 */
	public static void checkUpdate(Context context, boolean manually){
	    checkUpdate(context, manually, true);
	}
	
	public static void checkUpdate(Context context, boolean manually, boolean showIfGreater) {
	    LoadingDialog dialog = null;
		// Only a manual check shows progress while the online parameters load.
		if (manually) {
			dialog = LoadingDialog.show(context);
			dialog.setMessage("正在获取在线参数中...");
			dialog.show();
		}
		MobclickAgent.updateOnlineConfig(MsApplication.getInstance());
		String update_mode = MobclickAgent.getConfigParams(MsApplication.getInstance(), "upgrade_mode");
		if (null != dialog && dialog.isShowing()) {
			dialog.dismiss();
		}
		
		Log.i("AppUpdateUtil.prepare4UmengUpdate.update_mode", "prepare4UmengUpdate, update_mode = "+update_mode);
		// A null or blank parameter ends the check without contacting Umeng.
		if (null != update_mode && !("".equals(update_mode.trim()))) {
			String serverUpgradeMode[] = ValidateUtil.splitString(update_mode);
			if (serverUpgradeMode.length >= 2) {
				UmengUpdateAgent.setUpdateOnlyWifi(false);
				
				try {
					PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
					
					String localVersion = pinfo.versionName;
					// 判断上传版本是否大于本地版本
					if (compareVersions(localVersion, serverUpgradeMode[0])<0) {
					    // The flag "F" goes ahead even when showIfGreater is false.
					    if (("F".equals(serverUpgradeMode[1].trim()) || showIfGreater)) {
					        if (manually) {
				                checkDialog = LoadingDialog.show(context);
				                checkDialog.setMessage("正在检测更新中...");
				                checkDialog.show();
				            }
					        // A context that is not an Activity throws ClassCastException here.
					        Log.i("AppUpdateUtil.showUpdateDialog context", ((Activity)context).getLocalClassName());
					        configureUmeng((Activity)context, new UpdateStatusListener(context));
	                    }
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}
	


	/**
	 * Compares dotted versions part by part as numbers, so 1.10 is above 1.9. Digits alone count
	 * in each part, and a missing part counts as 0.
	 */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			String p = i < x.length ? x[i].replaceAll("\\D", "") : "";
			String q = i < y.length ? y[i].replaceAll("\\D", "") : "";
			// Non-digits are stripped first, so "2a" counts as 2. For example, "1.2" against
			// "1.2.0" compares 1=1 and 2=2, then 0=0 for the missing part, and returns 0.
			int d = Long.compare(p.isEmpty() ? 0 : Long.parseLong(p), q.isEmpty() ? 0 : Long.parseLong(q));
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	/**
	 * The dialog is shown only while the activity is not finishing.
	 */
	public static void showUpdateDialog(UpdateResponse updateInfo, boolean forceUpdate, Activity context) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context, R.style.dialog,new UpdateDialogListener(context, updateInfo, forceUpdate), updateInfo.updateLog, forceUpdate);
        if (!context.isFinishing()) {
        	confirmDialog.show();
        }
    }
}
