// Stand-in for the Weibo share SDK (not on Maven Central): a web page to share.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {
	public String actionUrl;
	public String identify;
	public String title;
	public String description;
	public String defaultText;
	public Bitmap thumb;

	public void setThumbImage(Bitmap bitmap) {
		thumb = bitmap;
	}
}
