/*
 * Closes every activity in the shared MsApplication.activities list by calling exitActivity on
 * each, walking it by index. restartApp then starts the package's launch intent again, while
 * killApp ends the whole process.
 */
package com.selvovan.managesystem.util;

import android.content.Intent;
import android.os.Process;

import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.ui.BaseActivity;

public class AppExit {

	public static void restartApp() {
	    if (MsApplication.activities.size() != 0|| !MsApplication.activities.isEmpty()) {
            for (int i = 0; i < MsApplication.activities.size(); i++) {
            	BaseActivity activity = MsApplication.activities.get(i);
                activity.exitActivity();
            }
        }
        Intent i = MsApplication.context.getPackageManager().getLaunchIntentForPackage(MsApplication.context.getPackageName());
        // FLAG_ACTIVITY_CLEAR_TASK asks that the existing task be cleared when the launch activity
        // starts.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MsApplication.context.startActivity(i);
	}
	
	public static void killApp() {
		if (MsApplication.activities.size() != 0|| !MsApplication.activities.isEmpty()) {
			for (int i = 0; i < MsApplication.activities.size(); i++) {
				BaseActivity activity = MsApplication.activities.get(i);
				activity.exitActivity();
			}
		}
		// The process ends here, so all cleanup has to come before this call.
		Process.killProcess(Process.myPid());
	}
	
}
