package com.selvovan.managesystem.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader.ImageCache;

/**
 * Images are kept by url in a memory LRU cache.
 */
public class MediaBitmapCache implements ImageCache {
	private android.support.v4.c.f<String, Bitmap> bitmapCache;
	private Context context;

	public MediaBitmapCache(Context context) {
		this.context = context;

		// 10 * 1024 * 1024 = 10485760 is the size limit.
		bitmapCache = new BitmapLruCache(this, (10 * 1024 * 1024));
	}

	@Override
	public Bitmap getBitmap(String url) {
		return bitmapCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		// Kept in the memory LRU cache only; nothing is written to the device gallery.
		bitmapCache.put(url, bitmap);
	}
}
