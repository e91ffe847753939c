/*
 * Receives the product nature the user picked; this interface has no cancel.
 */
package com.selvovan.managesystem.widget;

/**
 * 商品性质回调
 */
public interface NatureCallback {
	public void onSelect(Object item);
}
