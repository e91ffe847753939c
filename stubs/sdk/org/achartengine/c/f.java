// Stand-in for the achartengine chart library (not on Maven Central): XY series renderer settings.
package org.achartengine.c;

public class f extends c {
	private org.achartengine.a.i pointStyle;
	private float lineWidth;
	private float pointStrokeWidth;
	private int b;

	public void a(org.achartengine.a.i pointStyle) {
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
