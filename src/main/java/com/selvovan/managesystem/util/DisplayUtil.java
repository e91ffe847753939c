/*
 * Converts dp and sp to pixels with the display's density and scaledDensity, and returns the
 * screen width in pixels.
 */
package com.selvovan.managesystem.util;

import android.content.Context;

/**
 * 屏幕尺寸和 dp/sp 到像素的换算
 */
public class DisplayUtil {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 rounds positive results: 3 dp at density 1.5 is 4.5, which becomes 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	public static int spToPx(Context context, int sp) {
		return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
	}
}
