/*
 * Picks how BarChartRenderer colors bar labels: per series, or all in one color.
 */
package com.selvovan.managesystem.widget;

public enum ColorType{
	MulColorType,
	OneColorType;
}
