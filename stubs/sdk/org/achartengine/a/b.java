// Stand-in for the achartengine chart library (not on Maven Central): bar chart base, keeps its
// dataset and renderer for the subclass that draws.
package org.achartengine.a;

public abstract class b extends a {
	protected org.achartengine.b.d b_3;
	protected org.achartengine.c.d c_3;
	private final c type;

	public b(org.achartengine.b.d dataset, org.achartengine.c.d renderer, c type) {
		this.b_3 = dataset;
		this.c_3 = renderer;
		this.type = type;
	}
}
