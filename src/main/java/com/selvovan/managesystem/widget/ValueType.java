/*
 * Kind of value EditValueDialog edits; it chooses the default written on empty input.
 */
package com.selvovan.managesystem.widget;

/**
 * 数值类型
 */
public enum ValueType {
	NUMBER,
	PRICE,
	STIRNG;
}
