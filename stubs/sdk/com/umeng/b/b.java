// Stand-in for the umeng update SDK (obfuscated, not on Maven Central): the update agent.
// The check always answers "no update" (status 1, no info); nothing is ever downloaded.
package com.umeng.b;

import android.content.Context;

public class b {
	private static e listener;

	public static void a(boolean b) {
	}

	public static void b(boolean b) {
	}

	public static void a(a dialogListener) {
	}

	public static void a(e statusListener) {
		listener = statusListener;
	}

	public static void a(Context context) {
		if (listener != null) {
			listener.a(1, null); // 1: no update
		}
	}

	// Starts the download
	public static void b(Context context, f updateInfo) {
	}
}
