package com.selvovan.managesystem.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.volley.toolbox.ImageLoader.ImageCache;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Images are kept by url in the memory LRU cache. The device media store holds only the last
 * stored one: putBitmap overwrites both keys and removes the image stored before it, so that
 * getBitmap, after the memory cache, finds only the last stored url there.
 */
public class MediaBitmapCache implements ImageCache {
	private android.util.LruCache<String, Bitmap> bitmapCache;
	private Context context;

	public MediaBitmapCache(Context context) {
		this.context = context;

		// 10 * 1024 * 1024 = 10485760 is the size limit.
		bitmapCache = new BitmapLruCache(this, (10 * 1024 * 1024));
	}

	@Override
	public Bitmap getBitmap(String url) {
		Bitmap cached = bitmapCache.get(url);
		if (cached != null) {
			return cached;
		}
		try {
			SharedPreferences sharedPreferences = context.getSharedPreferences("bitmap",
					Context.MODE_PRIVATE);
			String tempUrl = sharedPreferences.getString("url", "");
			
			if(tempUrl.equals(url)) {
				String bitmapUri = sharedPreferences.getString("bitmap_uri", "");
				return MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(bitmapUri));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		bitmapCache.put(url, bitmap);
		String previousUri = context.getSharedPreferences("bitmap", Context.MODE_PRIVATE)
				.getString("bitmap_uri", null);
		// Saves the bitmap into the device media store, with the url as its title.
		String bitmapUri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, url, "");
		
		SharedPreferences.Editor editor = context.getSharedPreferences("bitmap", Context.MODE_PRIVATE).edit();
		editor.putString("bitmap_uri", bitmapUri).commit();
		editor.putString("url", url).commit();
		if (previousUri != null) {
			context.getContentResolver().delete(Uri.parse(previousUri), null, null);
		}
	}
}
