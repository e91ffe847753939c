/*
 * Draws a pie chart on the achartengine RoundChart base from a CategorySeries, each slice's sweep
 * proportional to its value, starting at the renderer's start angle. draw drives everything: it
 * sums the values, measures the legend by calling drawLegend in calculate mode when the renderer
 * fits the legend, sizes the pie from the space left, draws slices and their category labels, then
 * value labels, then the legend for real, then the title. Highlighted slices are pushed outward or
 * enlarged according to angleMode. formatLabel chooses value text by labelType, using labels and
 * percentThreshold, and the offsets position the legend columns.
 */
package com.selvovan.managesystem.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.view.WindowManager;

import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.util.DisplayUtil;

import org.achartengine.chart.PieMapper;
import org.achartengine.chart.RoundChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PieChartView extends RoundChart {

	/**
	 * Factor applied to a highlighted slice's radius, and to its label radius, when angleMode is
	 * MAGTIME.
	 */
	private float magScale = 1.0f;

	private AngleMode angleMode = AngleMode.SPAN;

	private List<String> labels = new ArrayList<String>();

	private LabelType labelType;

	/**
	 * Legend left inset in pixels; getColumnWidth subtracts both offsets from the screen width.
	 */
	private int offsetX = 0;

	private int offsetY = 0;

	/**
	 * Cap on legend columns when getColumnWidth divides the width.
	 */
	private int maxColumns = 4;

	/**
	 * Percent below which PERCENT labels become a single space; setPercentThreshold keeps it
	 * between 0 and 100.
	 */
	private float percentThreshold = 0.0f;

	/**
	 * Slice geometry for the current radius and centre; draw clears and refills it when it does
	 * not report a full set for the item count.
	 */
	private PieMapper pieMapper = new PieMapper();

	public PieChartView(CategorySeries dataset,
			DefaultRenderer renderer) {
		super(dataset, renderer);
		// Labels show raw values until setLabelType changes the type.
		labelType = LabelType.VALUES;
	}

	// Screen width left after the offsets, split into at most maxColumns legend columns.
	private int getColumnWidth(int size) {
		// Uses the display's full width, not the width passed to the chart.
		WindowManager wm = (WindowManager) MsApplication.context
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
		width = width - offsetX - offsetY;

		if (size > maxColumns) {
			size = maxColumns;
		}
		// For example, a width of 1080 with offsets 20 and 20 leaves 1040. Six entries are capped
		// at 4 columns, giving 260 each. No entries count as one column.
		return width / Math.max(size, 1);
	}

	@Override
	protected int drawLegend(Canvas canvas, DefaultRenderer renderer,
			String[] texts, int left, int right, int y, int width,
			int bottom, int margin, Paint paint, boolean calculate) {
		// Legend height that is returned: it starts at 32 and grows by one legend text size for
		// each wrapped row.
		float height = 32.0f;
		if (renderer.isShowLegend()) {
			float currentX = left + this.offsetX;
			// draw passes the chart height as bottom, so the first row sits margin pixels above
			// the area's bottom edge, moved down 32 px and up 26 dp.
			float currentY = y + bottom - margin + 32.0f
					- DisplayUtil.dpToPx(MsApplication.context, 26.0f);

			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize(renderer.getLegendTextSize());

			// Stops at the shorter of texts and the series renderers, so neither is indexed past
			// its end.
			int num = Math.min(texts.length, renderer.getSeriesRendererCount());

			int columnWidth = this.getColumnWidth(texts.length);

			for (int i = 0; i < num; i++) {

				SimpleSeriesRenderer r = renderer.getSeriesRendererAt(i);
				float shapeWidth = getLegendShapeWidth(i);

				if (r.isShowLegendItem()) {
					String text = texts[i];

					// Entries are light grey unless texts holds exactly one entry per series renderer.
					if (texts.length == renderer.getSeriesRendererCount()) {
						paint.setColor(r.getColor());
					} else {
						paint.setColor(Color.LTGRAY);
					}

					// The width is summed from per-character widths; widths is then reused as
					// breakText's measured-width buffer.
					float widthText = 0.0f;

					float widths[] = new float[text.length()];
					paint.getTextWidths(text, widths);
					for (float w : widths) {
						widthText += w;
					}

					float extraWidth = 0.0f;

					// Space the entry needs: its text, the shape width and a 10 px gap.
					extraWidth = widthText + (10 + shapeWidth);

					// An entry that would overflow starts a new row, except the first, which opens
					// the first row anyway; rows step 1.5 text sizes down while the returned
					// height grows by one.
					if (i > 0 && this.getExceed(currentX + extraWidth, renderer, right,
							width)) {
						currentX = left + this.offsetX;

						currentY += renderer.getLegendTextSize() * 1.5f;
						height += renderer.getLegendTextSize();
					}

					// Still too wide after wrapping: the text is cut to what fits beside the
					// shape, and an ellipsis is added.
					if (this.getExceed(currentX + extraWidth, renderer, right, width)) {

						float maxWidth = right - currentX - shapeWidth - 10;

						if (isVertical(renderer)) {
							maxWidth = width - currentX - shapeWidth - 10;
						}

						int length = paint.breakText(text, true, maxWidth,
								widths);
						text = text.substring(0, length) + "...";
					}

					// Calculate mode only measures; draw calls it once to get the legend margin
					// and again to paint.
					if (!calculate) {
						this.drawLegendShape(canvas, r, currentX, currentY, i, paint);
						drawString(canvas, text, currentX + shapeWidth
								+ renderer.getLegendTextSize(),
								currentY + renderer.getLegendTextSize() / 2.0f, paint);
					}
					// Each shown entry moves a full column width to the right, whatever its text
					// width.
					currentX += columnWidth;
				}
			}
		}
		// For example, text size 20 with one wrap gives height 52, returned as 72.
		return Math.round(renderer.getLegendTextSize() + height);
	}

	/**
	 * return the label of a slice according to the label type.
	 * 
	 * @param value
	 *            the scalar value for the label
	 * @param angle
	 *            the angle for the label
	 * @param index
	 *            the index of the slice
	 * @return the label, a single space if the percent is below the threshold
	 */
	public String formatLabel(float value, float angle, int index) {
		String label = "";
		if (LabelType.VALUES == labelType) {
			label = value + "";
		} else if (LabelType.PERCENT == labelType) {
			DecimalFormat df = new DecimalFormat(".00");
			// Degrees to percent: a 90 degree slice gives 25, printed as 25.00%; under 1 there is
			// no leading zero, so 0.5 prints as .50%.
			float percent = angle / 3.6f;

			if ((percent >= percentThreshold)) {
				label = df.format(percent) + "%";
			} else {
				label = " ";
			}
		} else if (LabelType.CHARTER == labelType) {
			// Indexed by slice, so labels must hold at least one entry per dataset item.
			label = labels.get(index);
		} else if (LabelType.ANGEL == labelType) {
			label = angle + "";
		}
		return label;
	}

	public void setPercentThreshold(float threshold) {
		// Values outside 0 to 100 are ignored and the previous threshold is kept.
		if (threshold >= 0 && threshold <= 100) {
			this.percentThreshold = threshold;
		}
	}

	public void setOffset(int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public void draw(Canvas canvas, int x, int y, int width, int height,
			Paint paint) {
		paint.setAntiAlias(mRenderer.isAntialiasing());
		paint.setStyle(Paint.Style.FILL);

		paint.setTextSize(mRenderer.getLabelsTextSize());

		// Starting legend margin, with a fifth of the height as its default; replaced by the
		// measured legend height when the renderer fits the legend.
		int legendMargin = getLegendSize(mRenderer,
				height / 5, 0.0f);
		int right = x + width;
		int count = mDataset.getItemCount();
		String[] titles = new String[count];
		double total = 0;

		for (int i = 0; i < count; i++) {
			total += mDataset.getValue(i);
			titles[i] = mDataset.getCategory(i);
		}

		if (this.mRenderer.isFitLegend()) {
			legendMargin = this.drawLegend(canvas, this.mRenderer, titles, x, right, y,
					width, height, legendMargin, paint, true);
		}

		// The pie and its labels use the area above the legend margin.
		int labelsBottom = y + height - legendMargin;

		this.drawBackground(this.mRenderer, canvas, x, y, width, height, paint, false, 0);

		float currentAngle = this.mRenderer.getStartAngle();

		// For example, a 400 by 300 area gives 300 * 0.35 = 105 before the scale factor.
		int radius = (int) (Math.min(Math.abs(right - x),
				Math.abs(labelsBottom - y)) * 0.35 * this.mRenderer.getScale());

		// NO_VALUE in mCenterX or mCenterY is replaced by the midpoint of the area, and the new value
		// is kept for later draws.
		if (mCenterX == NO_VALUE) {
			mCenterX = (right + x) / 2;
		}
		if (this.mCenterY == NO_VALUE) {
			this.mCenterY = (labelsBottom + y) / 2;
		}

		// Segments are cleared and recorded again only when the mapper lacks a full set, so
		// redraws with the same count keep the earlier ones.
		boolean isRecenter = false;
		pieMapper.setDimensions(radius, mCenterX, this.mCenterY);
		if (!pieMapper.areAllSegmentPresent(count)) {
			isRecenter = true;
		}

		if (isRecenter) {
			pieMapper.clearPieSegments();
		}

		// Category labels go at 0.9 of the radius with 1.1 as the outer extent; both are reset for
		// each slice because MAGTIME enlarges them.
		float labelRadius = radius * 0.9f;
		float labelWidth = radius * 1.1f;

		RectF oval = new RectF(mCenterX - radius, this.mCenterY - radius, mCenterX + radius,
				this.mCenterY + radius);

		List<RectF> prevLabelsBounds = new ArrayList<RectF>();

		for (int i = 0; i < count; i++) {
			SimpleSeriesRenderer r = this.mRenderer.getSeriesRendererAt(i);
			if (r.isGradientEnabled()) {
				// Gradient slices shade from the centre out to 1.1 times the radius.
				paint.setShader(new RadialGradient(mCenterX, this.mCenterY, labelWidth, r
						.getGradientStartColor(), r.getGradientStopColor(), Shader.TileMode.MIRROR));
			} else {
				paint.setColor(r.getColor());
			}

			float value = (float) mDataset.getValue(i);
			// Sweep proportional to the value: values 1, 1 and 2 give 90, 90 and 180 degrees.
			float angle = (float) ((value / total) * 360.0);
			labelRadius = radius * 0.9f;
			labelWidth = radius * 1.1f;

			if (r.isHighlighted() && AngleMode.SPAN == angleMode) {

				// Shift along the slice's bisector: start 0 and sweep 90 give a midpoint of 45,
				// angeCc 45, and an offset of 0.0707 radius in both x and y, down and right since
				// canvas angles turn clockwise.
				double angeCc = 90 - (angle / 2 + currentAngle);
				// 转换为弧度
				double ccAngle = Math.toRadians(angeCc);
				float offsetX = (float) (radius * 0.1 * Math.sin(ccAngle));
				float offsetY = (float) (radius * 0.1 * Math.cos(ccAngle));

				oval.offset(offsetX, offsetY);

				canvas.drawArc(oval, currentAngle, angle, true, paint);

				// The shift is undone so later slices use the unshifted oval.
				oval.offset(-offsetX, -offsetY);
			} else if (r.isHighlighted() && AngleMode.MAGTIME == angleMode) {
				int magRadius = (int) (radius * magScale);
				labelRadius = magRadius * 0.9f;
				labelWidth = magRadius * 1.1f;
				oval.set(mCenterX - magRadius, this.mCenterY - magRadius, mCenterX + magRadius,
						magRadius + this.mCenterY);

				canvas.drawArc(oval, currentAngle, angle, true, paint);

				// The oval goes back to the normal radius for the following slices.
				oval.set(mCenterX - radius, this.mCenterY - radius, mCenterX + radius, this.mCenterY
						+ radius);
			} else {
				canvas.drawArc(oval, currentAngle, angle, true, paint);
			}

			/* 绘制文字 */
			String label = mDataset.getCategory(i);
			// The shader is cleared so the label text is drawn in the slice's plain colour.
			paint.setColor(r.getColor());
			paint.setShader(null);
			drawLabel(canvas, label, mRenderer, prevLabelsBounds, mCenterX,
					this.mCenterY, labelRadius, labelWidth, currentAngle, angle, x,
					right, mRenderer.getLabelsColor(), paint, true, false);
			// Only when the mapper was cleared above is each slice recorded again.
			if (isRecenter) {
				pieMapper.addPieSegment(i, value, currentAngle, angle);
			}
			currentAngle += angle;
		}
		float labDis = 2f;
		// Value labels retrace the same sweeps from the start angle at half the label radius and
		// width the last slice left, so they land inside the pie; prevLabelsBounds still holds the
		// category labels' bounds when it is passed to drawLabel.
		currentAngle = this.mRenderer.getStartAngle();
		if (mRenderer.isDisplayValues()) {
			for (int i = 0; i < count; i++) {
				float value = (float) mDataset.getValue(i);
				float angle = (float) ((value / total) * 360);

				Log.i("value", value + "");
				Log.i("currentAngle", currentAngle + "");
				drawLabel(canvas, formatLabel(value, angle, i), mRenderer,
						prevLabelsBounds, mCenterX, this.mCenterY, labelRadius / labDis,
						labelWidth / labDis, currentAngle, angle, x,
						right, mRenderer.getLabelsColor(), paint, false, true);
				currentAngle += angle;
			}
		}
		prevLabelsBounds.clear();

		// Second, non-measuring call paints the legend below the pie.
		this.drawLegend(canvas, this.mRenderer, titles, x, right, y,
				width, height, legendMargin, paint, false);

		drawTitle(canvas, x, y, width, paint);
	}

	@Override
	protected void drawString(Canvas canvas, String text, float x,
			float y, Paint paint) {
		// Each line sits below the one before by its measured height plus the text size: size 20
		// with a 15 px line moves down 35.
		int space = (int) paint.getTextSize();
		if (text != null) {

			// Splits on newlines so multi-line text draws as stacked lines; null text draws
			// nothing.
			String[] lines = text.split("\n");

			Rect bound = new Rect();
			int currentY = 0;

			for (int i = 0; i < lines.length; i++) {
				canvas.drawText(lines[i], x, y + currentY, paint);
				paint.getTextBounds(lines[i], 0, lines[i].length(), bound);
				currentY = currentY + bound.height() + space;
			}
		}
	}

	@Override
	public void drawLegendShape(Canvas canvas, SimpleSeriesRenderer r, float x, float y,
			int seriesIndex, Paint paint) {
		// A square as tall as the text, centred on y: size 24 spans y - 12 to y + 12 and is 24
		// wide, in the colour drawLegend already set.
		float size = paint.getTextSize() / 2;
		canvas.drawRect(x, y - size, x + size * 2, y + size, paint);
	}

	public void setLabelType(LabelType labelType) {
		this.labelType = labelType;
	}

	/**
	 * The per-slice texts that LabelType.CHARTER shows, one for each slice in order.
	 */
	public void setLabels(List<String> labels) {
		this.labels = labels;
	}

}
