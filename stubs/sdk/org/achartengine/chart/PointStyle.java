// Stand-in for the achartengine chart library (not on Maven Central): point styles.
package org.achartengine.chart;

/**
 * Only POINT here; achartengine's PointStyle also has X, CIRCLE, TRIANGLE, SQUARE and DIAMOND.
 */
public enum PointStyle {
	POINT
}
