// Stand-in for the achartengine chart library (not on Maven Central): chart base, draws nothing.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

public class AbstractChart {
	public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
	}
}
