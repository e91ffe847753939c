// Stand-in for the Weibo share SDK (not on Maven Central): a share message.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
	public WebpageObject mediaObject;
}
