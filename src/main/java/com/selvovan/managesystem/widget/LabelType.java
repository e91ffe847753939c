/*
 * Selects what PieChartView.formatLabel prints per slice: value, percent, angle or CHARTER text.
 */
package com.selvovan.managesystem.widget;

public enum LabelType {
	VALUES, PERCENT, ANGEL, CHARTER;
}
