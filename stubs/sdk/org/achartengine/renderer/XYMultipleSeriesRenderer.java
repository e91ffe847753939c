// Stand-in for the achartengine chart library (not on Maven Central): XY chart renderer settings.
// Setters whose meaning the callers do not show keep their obfuscated names, each keeping its value
// in a field of its own name.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.Map;
import java.util.TreeMap;

/**
 * Setters only store values; apart from getBarWidth nothing reads them back, whereas
 * achartengine's renderer exposes getters for its axis ranges, colours, margins and text labels.
 */
public class XYMultipleSeriesRenderer extends DefaultRenderer {
	private final Map<Double, String> xTextLabels = new TreeMap<Double, String>();
	private final Map<Double, String> yTextLabels = new TreeMap<Double, String>();
	private double xMin;
	private double xMax;
	private double yMin;
	private double yMax;
	private int xLabelsColor;
	private int yLabelsColor;
	private float textSize;
	private int[] margins;
	private float pointSize;
	private Paint.Align yLabelsAlign;
	private float barWidth = 40;
	private boolean a, c, d, e, f, g, i, bX, bY;
	private int b, p, r, s, t;

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	public void addYTextLabel(double y, String text) {
		yTextLabels.put(y, text);
	}

	public void setXAxisMin(double xMin) {
		this.xMin = xMin;
	}

	public void setXAxisMax(double xMax) {
		this.xMax = xMax;
	}

	public void setYAxisMin(double yMin) {
		this.yMin = yMin;
	}

	public void setYAxisMax(double yMax) {
		this.yMax = yMax;
	}

	public void setXLabelsColor(int xLabelsColor) {
		this.xLabelsColor = xLabelsColor;
	}

	public void setYLabelsColor(int yLabelsColor) {
		this.yLabelsColor = yLabelsColor;
	}

	public void a(float textSize) {
		this.textSize = textSize;
	}

	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	public void setPointSize(float pointSize) {
		this.pointSize = pointSize;
	}

	public void setYLabelsAlign(Paint.Align align) {
		this.yLabelsAlign = align;
	}

	public float getBarWidth() {
		return barWidth;
	}

	public void a(boolean v) {
		a = v;
	}

	public void c(boolean v) {
		c = v;
	}

	public void d(boolean v) {
		d = v;
	}

	public void e(boolean v) {
		e = v;
	}

	public void f(boolean v) {
		f = v;
	}

	public void g(boolean v) {
		g = v;
	}

	public void i(boolean v) {
		i = v;
	}

	public void b(boolean x, boolean y) {
		bX = x;
		bY = y;
	}

	public void b(int v) {
		b = v;
	}

	public void p(int v) {
		p = v;
	}

	public void r(int v) {
		r = v;
	}

	public void s(int v) {
		s = v;
	}

	public void t(int v) {
		t = v;
	}
}
