// Stand-in for the Weibo share SDK (not on Maven Central): a share response.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	public int errCode; // 0 ok, 1 cancel, 2 fail
	public String errMsg;
}
