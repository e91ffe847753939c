// Stand-in for the achartengine chart library (not on Maven Central): the chart factory.
package org.achartengine;

import android.content.Context;

import org.achartengine.chart.AbstractChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {
	// Line chart view; the stand-in chart draws nothing.
	public static GraphicalView getLineChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		return new GraphicalView(context, new AbstractChart());
	}
}
