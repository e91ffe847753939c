/*
 * Holds one bar label's display text and estimated width, filled by createLabel.
 */
package com.selvovan.managesystem.widget;

class LabelInfo {
	final BarChartRenderer owner;
	String text;
	float width;

	LabelInfo(BarChartRenderer owner) {
		this.owner = owner;
	}

}
