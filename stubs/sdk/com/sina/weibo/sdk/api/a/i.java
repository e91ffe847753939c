// Stand-in for the Weibo share SDK (obfuscated, not on Maven Central): a share request.
package com.sina.weibo.sdk.api.a;

public class i {
	public String a; // transaction
	public com.sina.weibo.sdk.api.h b;
}
