// Stand-in for the umeng update SDK (not on Maven Central): update info.
package com.umeng.update;

public class UpdateResponse {
	// Update message
	public String updateLog;
}
