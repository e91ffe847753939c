// Stand-in for the achartengine chart library (not on Maven Central): pie chart base. It keeps
// the dataset, renderer and centre; its drawing helpers draw nothing.
package org.achartengine.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

public abstract class j extends a {
	protected org.achartengine.b.a a;
	protected org.achartengine.c.b b;
	// Centre of the pie; Integer.MAX_VALUE until placed
	protected int c = Integer.MAX_VALUE;
	protected int d = Integer.MAX_VALUE;

	public j(org.achartengine.b.a dataset, org.achartengine.c.b renderer) {
		this.a = dataset;
		this.b = renderer;
	}

	// Legend; returns its height
	protected int a(Canvas canvas, org.achartengine.c.b renderer, String[] titles, int left, int right,
			int y, int width, int height, int legendSize, Paint paint, boolean calculate) {
		return 0;
	}

	protected void a(Canvas canvas, String text, float x, float y, Paint paint) {
		canvas.drawText(text, x, y, paint);
	}

	public void a(Canvas canvas, org.achartengine.c.c renderer, float x, float y, int seriesIndex,
			Paint paint) {
	}

	// Width of a legend shape
	protected float b(int seriesIndex) {
		return 10;
	}

	// Whether a legend entry ending at x crosses the right edge
	protected boolean a(float x, org.achartengine.c.b renderer, int right, int width) {
		return x > right;
	}

	protected boolean a(org.achartengine.c.b renderer) {
		return false;
	}

	// Space kept for the legend
	protected int a(org.achartengine.c.b renderer, int defaultHeight, float extraHeight) {
		return renderer.n() ? defaultHeight + (int) extraHeight : 0;
	}

	protected void a(org.achartengine.c.b renderer, Canvas canvas, int x, int y, int width, int height,
			Paint paint, boolean newColor, int color) {
	}

	protected void a(Canvas canvas, String label, org.achartengine.c.b renderer, List<RectF> prevLabelsBounds,
			int centerX, int centerY, float shortRadius, float longRadius, float currentAngle, float angle,
			int left, int right, int color, Paint paint, boolean line, boolean display) {
	}

	protected void a(Canvas canvas, int x, int y, int width, Paint paint) {
	}
}
