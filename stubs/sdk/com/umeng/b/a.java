// Stand-in for the umeng update SDK (obfuscated, not on Maven Central): update dialog listener.
package com.umeng.b;

public interface a {
}
