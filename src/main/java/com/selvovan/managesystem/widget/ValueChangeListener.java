/*
 * Notified on text changes with PlusMinusView's value field and the parsed text, or 0 when the
 * text is not a number.
 */
package com.selvovan.managesystem.widget;

public interface ValueChangeListener {
	public void onValueChanged(int value, long maxValue);
}
