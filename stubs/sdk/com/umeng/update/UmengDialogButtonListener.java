// Stand-in for the umeng update SDK (not on Maven Central): update dialog listener.
package com.umeng.update;

public interface UmengDialogButtonListener {
}
