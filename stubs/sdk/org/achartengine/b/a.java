// Stand-in for the achartengine chart library (not on Maven Central): category series (pie).
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

public class a {
	private final String title;
	private final List<String> categories = new ArrayList<String>();
	private final List<Double> values = new ArrayList<Double>();

	public a(String title) {
		this.title = title;
	}

	public void a(String category, double value) {
		categories.add(category);
		values.add(value);
	}

	public int a() {
		return values.size();
	}

	public double a(int index) {
		return values.get(index);
	}

	public String b(int index) {
		return categories.get(index);
	}
}
