// Stand-in for the Weibo share SDK (obfuscated, not on Maven Central): a share message.
package com.sina.weibo.sdk.api;

public class h {
	public WebpageObject c;
}
