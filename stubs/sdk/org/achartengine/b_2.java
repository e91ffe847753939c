// Stand-in for the achartengine chart library (not on Maven Central): the graphical view
// (class "b" beside package "b", renamed by the decompiler), which lets its chart draw itself.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class b_2 extends View {
	private final org.achartengine.a.a chart;
	private final Paint paint = new Paint();

	public b_2(Context context, org.achartengine.a.a chart) {
		super(context);
		this.chart = chart;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		chart.a(canvas, 0, 0, getWidth(), getHeight(), paint);
	}
}
