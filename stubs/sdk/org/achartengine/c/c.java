// Stand-in for the achartengine chart library (not on Maven Central): series renderer settings.
package org.achartengine.c;

import android.graphics.Color;

public class c {
	private int color = Color.BLUE;
	private boolean showValues;
	private boolean showLegendItem = true;
	private boolean gradient;
	private int gradientStartColor;
	private int gradientStopColor;
	private boolean highlighted;

	public int a() {
		return color;
	}

	public void a(int color) {
		this.color = color;
	}

	public void a(boolean showValues) {
		this.showValues = showValues;
	}

	public boolean m() {
		return showLegendItem;
	}

	public boolean h() {
		return gradient;
	}

	public int j() {
		return gradientStartColor;
	}

	public int l() {
		return gradientStopColor;
	}

	public boolean n() {
		return highlighted;
	}
}
