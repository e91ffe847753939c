// Stand-in for the Weibo share SDK (not on Maven Central): utilities.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
	// A new unique id
	public static String generateGUID() {
		return UUID.randomUUID().toString();
	}
}
