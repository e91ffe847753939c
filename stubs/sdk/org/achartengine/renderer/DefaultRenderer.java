// Stand-in for the achartengine chart library (not on Maven Central): chart renderer settings
// and its series renderers.
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * There are no setters, so every setting keeps the default shown; achartengine's DefaultRenderer
 * lets each one be changed.
 */
public class DefaultRenderer {
	private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();
	private boolean showLegend = true;
	private boolean antialiasing = true;
	private float legendTextSize = 12;
	private float labelsTextSize = 10;
	private boolean fitLegend;
	private float startAngle;
	private float scale = 1;
	private int labelsColor = Color.LTGRAY;
	private boolean displayValues;

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public int getSeriesRendererCount() {
		return renderers.size();
	}

	public boolean isShowLegend() {
		return showLegend;
	}

	public boolean isAntialiasing() {
		return antialiasing;
	}

	public float getLegendTextSize() {
		return legendTextSize;
	}

	public float getLabelsTextSize() {
		return labelsTextSize;
	}

	public boolean isFitLegend() {
		return fitLegend;
	}

	public float getStartAngle() {
		return startAngle;
	}

	public float getScale() {
		return scale;
	}

	public int getLabelsColor() {
		return labelsColor;
	}

	public boolean isDisplayValues() {
		return displayValues;
	}
}
