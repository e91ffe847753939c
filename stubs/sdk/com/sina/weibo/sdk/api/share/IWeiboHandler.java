// Stand-in for the Weibo share SDK (not on Maven Central): the response handler.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
	interface Response {
		void onResponse(BaseResponse response);
	}
}
