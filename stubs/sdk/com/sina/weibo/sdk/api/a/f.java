// Stand-in for the Weibo share SDK (obfuscated, not on Maven Central): the response handler.
package com.sina.weibo.sdk.api.a;

public interface f {
	void a(c response);
}
