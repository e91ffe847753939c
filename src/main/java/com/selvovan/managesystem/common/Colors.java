/*
 * Holds two fixed palettes of eight packed ARGB colour ints each, one primary and one accent.
 */
package com.selvovan.managesystem.common;

/**
 * 颜色数组
 */
public class Colors {

	public final static int[] primaryColors = new int[]{0xFF967CBB, 0xFFEC5C51, 0xFFFFBF41, 0xFF94C96F,
		0xFF3B95D3, 0xFFF098C0, 0xFFFF814A, 0xFFC71D50};
	public final static int[] accentColors = new int[]{0xFF3C95D1, 0xFFEC5C51, 0xFF967CBD, 0xFFF098C2,
		0xFFFFBF41, 0xFFFF824A, 0xFFC17D5A, 0xFF95CA70};
}
