// Stand-in for the Weibo share SDK (obfuscated, not on Maven Central): the share API. Weibo is
// never installed here: a() is false and nothing is sent or received.
package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Intent;

public class g {
	// Registers the app
	public boolean b() {
		return false;
	}

	// Whether Weibo is installed
	public boolean a() {
		return false;
	}

	// Hands a response carried by the intent to the handler
	public boolean a(Intent intent, f handler) {
		return false;
	}

	public boolean a(Activity activity, i request) {
		return false;
	}
}
