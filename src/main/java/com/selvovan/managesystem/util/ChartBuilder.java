/*
 * Builds AChartEngine charts. buildDataset makes one XY series per title, and buildRenderer makes
 * a multi-series renderer with one series renderer per color. setBounds sets the axis ranges and
 * the label colors. The arrays given to these methods are parallel: index i in each one belongs to
 * series i.
 */
package com.selvovan.managesystem.util;

import android.content.Context;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.List;

public abstract class ChartBuilder {

	protected XYMultipleSeriesDataset buildDataset(String[] preTitles,
			List<double[]> xValues, List<double[]> yValues) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		// The titles only give the series count, and every series gets an empty name. xValues and
		// yValues need at least this many entries.
		int length = preTitles .length;
		
		for (int i = 0; i < length; i++) {
			XYSeries series = new XYSeries("");
			double[] xV = xValues.get(i);
			double[] yV = yValues.get(i);
			int seriesLength = xV.length;
			// The first and last x values are skipped, and x[k] is paired with y[k-1]. For
			// example, x={0,1,2,3} and y={a,b,c} give the points (1,a) and (2,b). An x array
			// shorter than 3 gives an empty series.
			for (int k = 1; k < seriesLength-1; k++) {
				series.add(xV[k], yV[k-1]);
			}
			dataset.addSeries(series);
		}
		
		return dataset;
	}

	protected XYMultipleSeriesRenderer buildRenderer(Context context,
			int[] colors, PointStyle[] styles, int[] margins) {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		configureRenderer(context, renderer, colors, styles, margins);
		return renderer;
	}

	protected void configureRenderer(Context context, XYMultipleSeriesRenderer renderer,
			int[] colors, PointStyle[] styles, int[] margins) {
		renderer.setPointSize(5f);
		
		renderer.setMargins(margins);
		
		// styles must have at least as many entries as colors.
		int length = colors.length;
		for (int i = 0; i < length; i++) {
			XYSeriesRenderer r = new XYSeriesRenderer();
			r.setColor(colors[i]);
			r.setPointStyle(styles[i]);
			r.a(15f);
			r.b(5f);
			r.b(10);
			renderer.addSeriesRenderer(r);
		}
		
	}

	protected void setBounds(XYMultipleSeriesRenderer renderer, String title,
			String xTitle, String yTitle, double xmin, double xmax, double ymin,
			double ymax, int xLabelsColor, int yLabelsColor) {
		renderer.setXAxisMin(xmin);
		renderer.setXAxisMax(xmax);
		renderer.setYAxisMin(ymin);
		renderer.setYAxisMax(ymax);
		
		renderer.setXLabelsColor(xLabelsColor);
		renderer.setYLabelsColor(yLabelsColor);
	}
}
