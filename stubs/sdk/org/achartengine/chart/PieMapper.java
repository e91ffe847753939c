// Stand-in for the achartengine chart library (not on Maven Central): pie segment mapper,
// remembers the circle and the slices laid out on it.
package org.achartengine.chart;

import java.util.ArrayList;
import java.util.List;

public class PieMapper {
	private int radius;
	private int centerX;
	private int centerY;
	private final List<float[]> slices = new ArrayList<float[]>();

	// A new circle drops the slices laid out on the old one.
	public void setDimensions(int radius, int centerX, int centerY) {
		if (radius != this.radius || centerX != this.centerX || centerY != this.centerY) {
			slices.clear();
		}
		this.radius = radius;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public boolean areAllSegmentPresent(int count) {
		return slices.size() == count;
	}

	public void clearPieSegments() {
		slices.clear();
	}

	public void addPieSegment(int index, float value, float startAngle, float angle) {
		slices.add(new float[]{index, value, startAngle, angle});
	}
}
