// Stand-in for the achartengine chart library (not on Maven Central): XY series.
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

public class c {
	private final String title;
	private final List<Double> xs = new ArrayList<Double>();
	private final List<Double> ys = new ArrayList<Double>();

	public c(String title) {
		this.title = title;
	}

	public void a(double x, double y) {
		xs.add(x);
		ys.add(y);
	}

	// y value at index
	public double b(int index) {
		return ys.get(index);
	}

	public String c() {
		return title;
	}
}
