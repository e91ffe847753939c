/*
 * An LruCache of bitmaps keyed by string; without a sizeOf override, maxSize counts entries rather
 * than bytes.
 */
package com.selvovan.managesystem.util;

import android.graphics.Bitmap;

class BitmapLruCache extends android.util.LruCache<String, Bitmap> {

	final MediaBitmapCache owner;

	BitmapLruCache(MediaBitmapCache mediaBitmapCache,
			int maxSize) {
		super(maxSize);
		owner = mediaBitmapCache;
	}
}
