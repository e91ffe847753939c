// Stand-in for the umeng update SDK (not on Maven Central): the update agent.
// The check always answers "no update" (status 1, no info); nothing is ever downloaded.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	private static UmengUpdateListener listener;

	/**
	 * Ignored here, as are the two setters below; the real agent keeps these settings.
	 */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
	}

	public static void setDialogListener(UmengDialogButtonListener dialogListener) {
	}

	public static void setUpdateListener(UmengUpdateListener statusListener) {
		listener = statusListener;
	}

	public static void update(Context context) {
		if (listener != null) {
			listener.onUpdateReturned(1, null); // 1: no update
		}
	}

	public static void startDownload(Context context, UpdateResponse updateInfo) {
	}
}
