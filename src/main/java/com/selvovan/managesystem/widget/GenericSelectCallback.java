/*
 * Generic outcome of a pick dialog: the selected value of type T, or a cancel.
 */
package com.selvovan.managesystem.widget;

/**
 * 对通用选择的回调数据
 */
public interface GenericSelectCallback<T extends Object> {
	public void onSelect(T t);
	public void onCancel();
}
