// Stand-in for the umeng analytics SDK (not on Maven Central): online parameters.
// There is no server, so no parameter is ever set.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	// Fetches the online parameters
	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		return "";
	}
}
