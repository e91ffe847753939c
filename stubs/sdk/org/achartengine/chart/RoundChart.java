// Stand-in for the achartengine chart library (not on Maven Central): round (pie) chart base. It
// keeps the dataset, renderer and centre; its drawing helpers draw nothing.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import java.util.List;

public abstract class RoundChart extends AbstractChart {
	// A centre coordinate not placed yet
	protected static final int NO_VALUE = Integer.MAX_VALUE;
	protected CategorySeries mDataset;
	protected DefaultRenderer mRenderer;
	protected int mCenterX = NO_VALUE;
	protected int mCenterY = NO_VALUE;

	public RoundChart(CategorySeries dataset, DefaultRenderer renderer) {
		this.mDataset = dataset;
		this.mRenderer = renderer;
	}

	// Returns the legend's height
	protected int drawLegend(Canvas canvas, DefaultRenderer renderer, String[] titles, int left, int right,
			int y, int width, int height, int legendSize, Paint paint, boolean calculate) {
		// Returns 0 and draws nothing, so no legend height is reserved; achartengine draws the
		// legend entries here.
		return 0;
	}

	protected void drawString(Canvas canvas, String text, float x, float y, Paint paint) {
		canvas.drawText(text, x, y, paint);
	}

	/**
	 * Draws nothing, whereas achartengine's RoundChart draws a small filled square in the series
	 * colour.
	 */
	public void drawLegendShape(Canvas canvas, SimpleSeriesRenderer renderer, float x, float y,
			int seriesIndex, Paint paint) {
	}

	public int getLegendShapeWidth(int seriesIndex) {
		return 10;
	}

	// Whether a legend entry ending at currentWidth crosses the right edge
	protected boolean getExceed(float currentWidth, DefaultRenderer renderer, int right, int width) {
		return currentWidth > right;
	}

	protected boolean isVertical(DefaultRenderer renderer) {
		return false;
	}

	// Space kept for the legend
	protected int getLegendSize(DefaultRenderer renderer, int defaultHeight, float extraHeight) {
		return renderer.isShowLegend() ? defaultHeight + (int) extraHeight : 0;
	}

	protected void drawBackground(DefaultRenderer renderer, Canvas canvas, int x, int y, int width, int height,
			Paint paint, boolean newColor, int color) {
	}

	protected void drawLabel(Canvas canvas, String labelText, DefaultRenderer renderer, List<RectF> prevLabelsBounds,
			int centerX, int centerY, float shortRadius, float longRadius, float currentAngle, float angle,
			int left, int right, int color, Paint paint, boolean line, boolean display) {
	}

	public void drawTitle(Canvas canvas, int x, int y, int width, Paint paint) {
	}
}
