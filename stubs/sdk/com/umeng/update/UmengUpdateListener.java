// Stand-in for the umeng update SDK (not on Maven Central): update status listener.
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int status, UpdateResponse updateInfo);
}
