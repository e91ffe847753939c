// Stand-in for the QQ connect SDK (obfuscated, not on Maven Central): the API. QQ is never
// installed here, so a share answers onError on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class c {
	public static c a(String appId, Context context) {
		return new c();
	}

	// Shares to Qzone
	public void a(Activity activity, Bundle params, final b listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onError(-1, "QQ not installed");
			}
		});
	}
}
