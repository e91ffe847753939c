// Stand-in for the achartengine chart library (not on Maven Central): XY series.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {
	private final String title;
	/**
	 * X values are kept, but achartengine's getX has no counterpart here.
	 */
	private final List<Double> xs = new ArrayList<Double>();
	private final List<Double> ys = new ArrayList<Double>();

	public XYSeries(String title) {
		this.title = title;
	}

	public void add(double x, double y) {
		xs.add(x);
		ys.add(y);
	}

	public double getY(int index) {
		return ys.get(index);
	}

	public String getTitle() {
		return title;
	}
}
