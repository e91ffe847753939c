/*
 * Receives which of ThreeButtonDialog's first, second or third buttons was pressed.
 */
package com.selvovan.managesystem.widget;

public interface ThreeButtonCallback {

	public void onPositive();

	public void onNeutral();

	public void onNegative();
}
