// Stand-in for the achartengine chart library (not on Maven Central): chart renderer settings
// and its series renderers.
package org.achartengine.c;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class b {
	private final List<c> renderers = new ArrayList<c>();
	private boolean showLegend = true;
	private boolean antialiasing = true;
	private float legendTextSize = 12;
	private float labelsTextSize = 10;
	private boolean fitLegend;
	private float startAngle;
	private float scale = 1;
	private int labelsColor = Color.LTGRAY;
	private boolean displayValues;

	public void a(c renderer) {
		renderers.add(renderer);
	}

	public c a(int index) {
		return renderers.get(index);
	}

	public int c() {
		return renderers.size();
	}

	public boolean n() {
		return showLegend;
	}

	public boolean t() {
		return antialiasing;
	}

	public float s() {
		return legendTextSize;
	}

	public float h() {
		return labelsTextSize;
	}

	public boolean o() {
		return fitLegend;
	}

	public float G() {
		return startAngle;
	}

	public float u() {
		return scale;
	}

	public int g() {
		return labelsColor;
	}

	public boolean H() {
		return displayValues;
	}
}
