/*
 * Colours for the lock pattern, each holding an ARGB int.
 */
package com.beehook.managesystem.view;

import android.graphics.Color;

/**
 * 手势圆圈和连线的颜色
 */
public enum ThemeColor {
	Whit(Color.WHITE);

	final int color;

	ThemeColor(int color) {
		this.color = color;
	}
}
