// Stand-in for the achartengine chart library (not on Maven Central): series renderer settings.
// The setter whose meaning the callers do not show keeps its obfuscated name.
package org.achartengine.renderer;

import android.graphics.Color;

/**
 * Only the colour and the a flag can be set; legend item, gradient and highlight keep their
 * defaults, unlike achartengine's setters.
 */
public class SimpleSeriesRenderer {
	private int color = Color.BLUE;
	private boolean showValues;
	private boolean showLegendItem = true;
	private boolean gradient;
	private int gradientStartColor;
	private int gradientStopColor;
	private boolean highlighted;

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void a(boolean showValues) {
		this.showValues = showValues;
	}

	public boolean isShowLegendItem() {
		return showLegendItem;
	}

	public boolean isGradientEnabled() {
		return gradient;
	}

	public int getGradientStartColor() {
		return gradientStartColor;
	}

	public int getGradientStopColor() {
		return gradientStopColor;
	}

	public boolean isHighlighted() {
		return highlighted;
	}
}
