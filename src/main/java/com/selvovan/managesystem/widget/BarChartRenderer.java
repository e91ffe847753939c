/*
 * Replaces the AChartEngine bar drawing with a single row of bars, one per series. Each bar comes
 * from that series' first Y value, scaled against the largest, and the row is centred across the
 * given width with the series title drawn under each bar. draw reads the dataset and renderer kept
 * by the superclass and sizes the bars from the padding and label fields. It calls createLabel,
 * which uses measureTextWidth, to shorten and centre each title. colorType picks whether labels
 * keep their bar's color or all use oneColor.
 */
package com.selvovan.managesystem.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BarChartRenderer extends BarChart {
	/**
	 * Layout sizes read by draw, in the canvas's units; draw subtracts paddingTop, labelOffset,
	 * labelTextSize and paddingBottom from its height before sizing bars.
	 */
	private float paddingTop = 20;
	private float labelOffset = 20;
	private float paddingBottom = 20;
	private float labelTextSize = 20;
	private float barSpacing = 20;
	private ColorType colorType = ColorType.MulColorType;
	private int oneColor = Color.RED;

	public BarChartRenderer(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
			BarChart.Type type) {
		super(dataset, renderer, type);
	}

	public ColorType getColorType() {
		return colorType;
	}
	
	public void setColorType(ColorType colorType) {
		this.colorType = colorType;
	}

	public int getOneColor() {
		return oneColor;
	}

	public void setOneColor(int oneColor) {
		this.oneColor = oneColor;
	}

	/**
	 * 计算字符串宽度（以中文字符为单位，字母、数字和下划线按半个字符计算）
	 */
	public float measureTextWidth(String text) {
		Pattern pattern = Pattern.compile("[A-Za-z0-9_]");
		Matcher matcher = pattern.matcher(text);
		int count = 0;
		while (matcher.find()) {
			count++;
		}
		// count / 2f is float division, so an odd count keeps its half: for "ab中" count is 2,
		// giving (3 - 2) + 1 = 2.
		return (text.length() - count) + count / 2f;
	}
	
	public LabelInfo createLabel(String label){
		float halfLength = measureTextWidth(label);
		LabelInfo labelInfo = new LabelInfo(this);
		// A label wider than 2 units is cut to its first 2 characters plus "..." and counted as 3
		// units: "abc12" measures 2.5, so it becomes "ab...". A width above 2 needs at least 3
		// characters, so substring(0, 2) has enough to take.
		if(halfLength > 2){
			halfLength = 3;
			label = label.substring(0, 2) + "...";
		}
		// Width is in units of labelTextSize: 2 units at the default size 20 give 40, which draw
		// uses to centre the text under the bar.
		labelInfo.width = halfLength * getLabelTextSize() ;
		labelInfo.text = label;
		return labelInfo;
	}

	@Override
	public void draw(Canvas canvas, int x, int y, int width, int height,
			Paint paint) {
		// 数量
		int counts = mDataset.getSeriesCount();
		// Only point 0 of each series is read, giving one bar per series; values serves only to
		// find the scale maximum.
		List<Double> values = new ArrayList<Double>();
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < counts; i++) {
			values.add(mDataset.getSeriesAt(i).getY(0));
			labels.add(mDataset.getSeriesAt(i).getTitle());
		}
		// 最大值
		float bar_max = (float) maxValue(values);

		// With y 0, height 300 and the default 20s, maxBarHeight is 220 and yStart, the shared
		// bottom of all bars, is 240. Label baselines fall at 280, leaving paddingBottom below
		// them.
		float maxBarHeight = height - getPaddingTop()
				- getLabelOffset() - getLabelTextSize() - getPaddingBottom();
		float yStart = y + getPaddingTop() + maxBarHeight;
		// Centres the row. Its width is counts * (bar width + spacing) - spacing. With width 500, 3
		// bars and bar width 40: 500 - 160 = 340, so xStart = x + 170.
		float xStart = (float) (((double) width - (counts
				* (mRenderer.getBarWidth() + getBarSpacing()) - getBarSpacing())) / 2 + x);
		paint.setTextSize(getLabelTextSize());
		paint.setTextAlign(Paint.Align.LEFT);
		for (int i = 0; i < counts; i++) {
			paint.setColor(mRenderer.getSeriesRendererAt(i).getColor());
			double value = mDataset.getSeriesAt(i).getY(0);

			// Scales so the largest value reaches exactly maxBarHeight.
			float barHeight = (float) (value * maxBarHeight / bar_max);
			canvas.drawRect(xStart, yStart - barHeight, xStart
					+ mRenderer.getBarWidth(), yStart, paint);

			LabelInfo info = createLabel(mDataset.getSeriesAt(i).getTitle());

			float xLabelStart = xStart + (mRenderer.getBarWidth() - info.width) / 2f;
			// Only the label takes oneColor, because the paint is set back to the series color at
			// the top of each pass through the loop.
			if (getColorType() == ColorType.OneColorType) {
				paint.setColor(getOneColor());
			}
			canvas.drawText(info.text, xLabelStart, yStart
					+ getLabelOffset()+ getLabelTextSize(), paint);
			Log.d("yStart---textYStart",yStart+"" + (yStart + getLabelOffset()));
			xStart = xStart + mRenderer.getBarWidth() + getBarSpacing();
		}
	}

	public float getBarSpacing() {
		return barSpacing;
	}

	public void setBarSpacing(float barSpacing) {
		this.barSpacing = barSpacing;
	}

	public double maxValue(List<Double> list) {
		// An empty list makes list.get(0) throw, so draw needs at least one series.
		double max = list.get(0);
		for (double tmp : list) {
			if (max < tmp)
				max = tmp;
		}
		return max;
	}

	public float getPaddingTop() {
		return paddingTop;
	}

	public void setPaddingTop(float paddingTop) {
		this.paddingTop = paddingTop;
	}

	public float getLabelOffset() {
		return labelOffset;
	}

	public void setLabelOffset(float labelOffset) {
		this.labelOffset = labelOffset;
	}

	public float getPaddingBottom() {
		return paddingBottom;
	}

	public void setPaddingBottom(float paddingBottom) {
		this.paddingBottom = paddingBottom;
	}

	public float getLabelTextSize() {
		return labelTextSize;
	}

	public void setLabelTextSize(float labelTextSize) {
		this.labelTextSize = labelTextSize;
	}

}
