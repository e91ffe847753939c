// Stand-in for the Weibo share SDK (obfuscated, not on Maven Central): the API factory.
package com.sina.weibo.sdk.api.a;

import android.content.Context;

public class o {
	public static g a(Context context, String appKey) {
		return new g();
	}
}
