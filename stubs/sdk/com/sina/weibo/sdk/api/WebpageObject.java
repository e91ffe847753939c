// Stand-in for the Weibo share SDK (obfuscated, not on Maven Central): a web page to share.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {
	public String a; // url
	public String c; // identify
	public String d; // title
	public String e; // description
	public String g; // default text
	public Bitmap thumb;

	public void a(Bitmap bitmap) {
		thumb = bitmap;
	}
}
