/*
 * Receives the outcome of picking a category: the chosen item, or a cancel.
 */
package com.selvovan.managesystem.widget;

/**
 * 商品种类的回调接口
 */
public interface CategoryCallback {
	public void onSelect(Object item);
	public void onCancel();
}
