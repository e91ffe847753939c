/*
 * Callbacks LockPatternView sends during a gesture: start, clear, each new cell, completion.
 */
package com.beehook.managesystem.view;

import java.util.List;

/**
 * 手势图案的绘制过程回调
 */
public interface PatternListener {
	void onPatternStart();

	void onPatternCleared();

	void onPatternCellAdded(List<PatternCell> pattern);

	/** 手指抬起, 图案画完 */
	void onPatternDetected(List<PatternCell> pattern);
}
