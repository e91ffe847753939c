// Stand-in for the umeng update SDK (obfuscated, not on Maven Central): update status listener.
package com.umeng.b;

public interface e {
	void a(int status, f updateInfo);
}
