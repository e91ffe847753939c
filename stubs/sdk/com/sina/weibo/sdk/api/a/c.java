// Stand-in for the Weibo share SDK (obfuscated, not on Maven Central): a share response.
package com.sina.weibo.sdk.api.a;

public class c {
	public int b; // 0 ok, 1 cancel, 2 fail
	public String c; // message
}
