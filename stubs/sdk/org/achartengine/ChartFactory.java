// Stand-in for the achartengine chart library (not on Maven Central): the chart factory.
package org.achartengine;

import android.content.Context;

import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {
	// Line chart view; the stand-in chart draws nothing.
	public static b_2 a(Context context, org.achartengine.b.d dataset, XYMultipleSeriesRenderer renderer) {
		return new b_2(context, new org.achartengine.a.a());
	}
}
