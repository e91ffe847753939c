/*
 * Grid position compared by row and column, so lists can test membership by value.
 */
package com.beehook.managesystem.view;

/**
 * 3x3 手势格中的一个点
 */
public class PatternCell {
	final int row;
	final int column;

	PatternCell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof PatternCell)) {
			return false;
		}
		PatternCell cell = (PatternCell) o;
		return row == cell.row && column == cell.column;
	}

	@Override
	public int hashCode() {
		// Equals row*3+column, the digit patternToString writes.
		return row * 3 + column;
	}
}
