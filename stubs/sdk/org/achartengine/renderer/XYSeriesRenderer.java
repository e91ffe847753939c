// Stand-in for the achartengine chart library (not on Maven Central): XY series renderer settings.
// Setters whose meaning the callers do not show keep their obfuscated names.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

/**
 * Stores values only, with no getters, unlike achartengine.
 */
public class XYSeriesRenderer extends SimpleSeriesRenderer {
	private PointStyle pointStyle;
	private float lineWidth;
	private float pointStrokeWidth;
	private int b;

	public void setPointStyle(PointStyle pointStyle) {
		this.pointStyle = pointStyle;
	}

	public void a(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public void b(float pointStrokeWidth) {
		this.pointStrokeWidth = pointStrokeWidth;
	}

	public void b(int b) {
		this.b = b;
	}
}
