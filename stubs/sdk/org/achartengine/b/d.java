// Stand-in for the achartengine chart library (not on Maven Central): XY dataset.
package org.achartengine.b;

import java.util.ArrayList;
import java.util.List;

public class d {
	private final List<c> series = new ArrayList<c>();

	public void a(c s) {
		series.add(s);
	}

	public int a() {
		return series.size();
	}

	public c a(int index) {
		return series.get(index);
	}
}
