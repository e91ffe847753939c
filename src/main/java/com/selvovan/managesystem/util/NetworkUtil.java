/*
 * Reports whether any network known to the ConnectivityManager is in the CONNECTED state.
 */
package com.selvovan.managesystem.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * 判断当前网络连接是否可用（3G,WIFI...）
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        if (cm != null) {
            NetworkInfo[] allNetInfos = cm.getAllNetworkInfo();
            if (allNetInfos != null) {
                // Returns on the first connected network. A missing service or a null network list
                // gives false.
                for (int i = 0; i < allNetInfos.length; i++) {
                    if (allNetInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
