/*
 * Signals that a category add or edit got the success code.
 */
package com.selvovan.managesystem.widget;

/**
 * 设置商品种类回调
 */
public interface OnCompleteCallback {
	public void onComplete();
}
