// Stand-in for the umeng analytics SDK (obfuscated, not on Maven Central): online parameters.
// There is no server, so no parameter is ever set.
package com.umeng.a;

import android.content.Context;

public class a_2 {
	// Fetches the online parameters
	public static void c(Context context) {
	}

	public static String a(Context context, String key) {
		return "";
	}
}
