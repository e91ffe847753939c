// Stand-in for the Weibo share SDK (obfuscated, not on Maven Central): utilities.
package com.sina.weibo.sdk.c;

import java.util.UUID;

public class k {
	// A new unique id
	public static String a() {
		return UUID.randomUUID().toString();
	}
}
