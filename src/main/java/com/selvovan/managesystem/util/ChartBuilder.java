package com.selvovan.managesystem.util;

import android.content.Context;

import java.util.List;

public abstract class ChartBuilder {

	protected org.achartengine.b.d buildDataset(String[] preTitles,
			List<double[]> xValues, List<double[]> yValues) {
		org.achartengine.b.d dataset = new org.achartengine.b.d();
		int length = preTitles .length;
		
		// preTitles only sets the series count, so xValues and yValues must each hold at least
		// that many arrays.
		for (int i = 0; i < length; i++) {
			org.achartengine.b.c series = new org.achartengine.b.c("");
			double[] xV = xValues.get(i);
			double[] yV = yValues.get(i);
			int seriesLength = xV.length;
			// The first and last x values are skipped and each x is paired with the previous y.
			// Five x values give three points: (x1,y0), (x2,y1), (x3,y2). Fewer than three add
			// none.
			for (int k = 1; k < seriesLength-1; k++) {
				series.a(xV[k], yV[k-1]);
			}
			dataset.a(series);
		}
		
		return dataset;
	}

	protected org.achartengine.c.d buildRenderer(Context context,
			int[] colors, org.achartengine.a.i[] styles, int[] seriesCountBetweenXaxis) {
		org.achartengine.c.d renderer = new org.achartengine.c.d();
		configureRenderer(context, renderer, colors, styles, seriesCountBetweenXaxis);
		return renderer;
	}

	protected void configureRenderer(Context context, org.achartengine.c.d renderer,
			int[] colors, org.achartengine.a.i[] styles, int[] seriesCountBetweenXaxis) {
		renderer.f(5f);
		
		renderer.a(seriesCountBetweenXaxis);
		
		int length = colors.length;
		// colors sets the count, so styles needs at least as many entries.
		for (int i = 0; i < length; i++) {
			org.achartengine.c.f r = new org.achartengine.c.f();
			r.a(colors[i]);
			r.a(styles[i]);
			r.a(15f);
			r.b(5f);
			r.b(10);
			renderer.a(r);
		}
		
	}

	protected void setBounds(org.achartengine.c.d renderer, String title,
			String xTitle, String yTitle, double xmin, double xmax, double ymin,
			double ymax, int xLabelsColor, int yLabelsColor) {
		renderer.a(xmin);
		renderer.b(xmax);
		renderer.c(ymin);
		renderer.d(ymax);
		
		renderer.c(xLabelsColor);
		renderer.d(yLabelsColor);
	}
}
