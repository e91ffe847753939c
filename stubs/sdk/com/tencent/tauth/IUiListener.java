// Stand-in for the QQ connect SDK (not on Maven Central): the result listener.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(int code, String message);

	void onCancel();
}
