package com.beehook.managesystem.view;

/**
 * 图案的显示状态: 正在画, 错误(红), 正确(绿)
 */
public enum PatternDisplayMode {
	Correct, Wrong, Green2
}
