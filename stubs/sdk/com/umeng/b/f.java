// Stand-in for the umeng update SDK (obfuscated, not on Maven Central): update info.
package com.umeng.b;

public class f {
	// Update message
	public String b_3;
}
