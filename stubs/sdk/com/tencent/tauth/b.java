// Stand-in for the QQ connect SDK (obfuscated, not on Maven Central): the result listener.
package com.tencent.tauth;

public interface b {
	void onComplete(Object response);

	void onError(int code, String message);

	void onCancel();
}
