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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart that lays out its legend in fixed-width columns and can print a second set of labels
 * inside the slices.
 */
public class PieChartView extends org.achartengine.a.j {

	private float magScale = 1.0f;

	private AngleMode angleMode = AngleMode.SPAN;

	private List<String> labels = new ArrayList<String>();

	private LabelType labelType;

	private int offsetX = 0;

	private int offsetY = 0;

	private int maxColumns = 4;

	private float percentThreshold = 0.0f;

	private org.achartengine.a.g labelHelper = new org.achartengine.a.g();

	public PieChartView(org.achartengine.b.a dataset,
			org.achartengine.c.b renderer) {
		super(dataset, renderer);
		labelType = LabelType.VALUES;
	}

	// Screen width left after the offsets, split into at most maxColumns legend columns.
	private int getColumnWidth(int size) {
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

	/**
	 * Lays out the legend. With calculate true nothing is drawn and only the height is returned.
	 * Height starts at 32 and grows by one text size per wrapped row.
	 */
	@Override
	protected int a(Canvas canvas, org.achartengine.c.b renderer,
			String[] texts, int left, int right, int y, int sLength,
			int bottom, int margin, Paint paint, boolean calculate) {
		float height = 32.0f;
		if (renderer.n()) {
			float currentX = left + this.offsetX;
			float currentY = y + bottom - margin + 32.0f
					- DisplayUtil.dpToPx(MsApplication.context, 26.0f);

			paint.setTextAlign(Paint.Align.LEFT);
			paint.setTextSize(renderer.s());

			int num = Math.min(texts.length, renderer.c());

			// Every entry advances by this fixed width, not by its own text width, so the entries
			// line up in columns.
			int columnWidth = this.getColumnWidth(texts.length);

			for (int i = 0; i < num; i++) {

				org.achartengine.c.c r = renderer.a(i);
				float shapeWidth = b(i);

				if (r.m()) {
					String text = texts[i];

					// Entries are light grey unless texts holds exactly renderer.c() entries.
					if (texts.length == renderer.c()) {
						paint.setColor(r.a());
					} else {
						paint.setColor(Color.LTGRAY);
					}

					float widthText = 0.0f;

					float widths[] = new float[text.length()];
					paint.getTextWidths(text, widths);
					for (float w : widths) {
						widthText += w;
					}

					float extraWidth = 0.0f;

					extraWidth = widthText + (10 + shapeWidth);

					// An entry that would cross the right edge moves to a new row at the left
					// offset, 1.5 text sizes lower. The first entry never wraps.
					if (i > 0 && this.a(currentX + extraWidth, renderer, right,
							sLength)) {
						currentX = left + this.offsetX;

						currentY += renderer.s() * 1.5f;
						height += renderer.s();
					}

					// If the entry is still too wide after wrapping, it is cut to what fits and
					// "..." is appended.
					if (this.a(currentX + extraWidth, renderer, right, sLength)) {

						float maxWidth = right - currentX - shapeWidth - 10;

						if (a(renderer)) {
							maxWidth = sLength - currentX - shapeWidth - 10;
						}

						int length = paint.breakText(text, true, maxWidth,
								widths);
						text = text.substring(0, length) + "...";
					}

					if (!calculate) {
						this.a(canvas, r, currentX, currentY, i, paint);
						// The label starts one text size past the colour square.
						a(canvas, text, currentX + shapeWidth
								+ renderer.s(),
								currentY + renderer.s() / 2.0f, paint);
					}
					currentX += columnWidth;
				}
			}
		}
		return Math.round(renderer.s() + height);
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
			// 360 degrees is 100 percent, so 90 degrees gives 25.00%.
			float percent = angle / 3.6f;

			if ((percent >= percentThreshold)) {
				label = df.format(percent) + "%";
			} else {
				// A space rather than empty text marks a hidden label.
				label = " ";
			}
		} else if (LabelType.CHARTER == labelType) {
			label = labels.get(index);
		} else if (LabelType.ANGEL == labelType) {
			label = angle + "";
		}
		return label;
	}

	public void setPercentThreshold(float threshold) {
		// Values outside 0..100 are ignored and the previous threshold stays.
		if (threshold >= 0 && threshold <= 100) {
			this.percentThreshold = threshold;
		}
	}

	public void setOffset(int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	/**
	 * Draw order: the legend is measured first to reserve its margin, then slices with title
	 * labels, then value labels, and the legend is drawn last.
	 */
	@Override
	public void a(Canvas canvas, int x, int y, int width, int height,
			Paint paint) {
		paint.setAntiAlias(b.t());
		paint.setStyle(Paint.Style.FILL);

		paint.setTextSize(b.h());

		int legendMargin = a(b,
				height / 5, 0.0f);
		int right = x + width;
		int count = a.a();
		String[] titles = new String[count];
		double total = 0;

		for (int i = 0; i < count; i++) {
			total += a.a(i);
			titles[i] = a.b(i);
		}

		if (this.b.o()) {
			legendMargin = this.a(canvas, this.b, titles, x, right, y,
					width, height, legendMargin, paint, true);
		}

		int labelsBottom = y + height - legendMargin;

		this.a(this.b, canvas, x, y, width, height, paint, false, 0);

		float currentAngle = this.b.G();

		// For example, a 400 by 300 area gives 300 * 0.35 = 105 before the b.u() factor.
		int radius = (int) (Math.min(Math.abs(right - x),
				Math.abs(labelsBottom - y)) * 0.35 * this.b.u());

		// Integer.MAX_VALUE in c or d is replaced by the midpoint of the area, and the new value
		// is kept for later draws.
		if (c == Integer.MAX_VALUE) {
			c = (right + x) / 2;
		}
		if (this.d == Integer.MAX_VALUE) {
			this.d = (labelsBottom + y) / 2;
		}

		boolean isRecenter = false;
		labelHelper.a(radius, c, this.d);
		if (!labelHelper.a(count)) {
			isRecenter = true;
		}

		if (isRecenter) {
			labelHelper.a();
		}

		float labelRadius = radius * 0.9f;
		float labelWidth = radius * 1.1f;

		RectF oval = new RectF(c - radius, this.d - radius, c + radius,
				this.d + radius);

		List<RectF> prevLabelsBounds = new ArrayList<RectF>();

		for (int i = 0; i < count; i++) {
			org.achartengine.c.c r = this.b.a(i);
			if (r.h()) {
				paint.setShader(new RadialGradient(c, this.d, labelWidth, r
						.j(), r.l(), Shader.TileMode.MIRROR));
			} else {
				paint.setColor(r.a());
			}

			float value = (float) a.a(i);
			// Each slice's degrees are proportional to its share of the total. For example, values
			// 1, 1 and 2 give 90, 90 and 180.
			float angle = (float) ((value / total) * 360.0);
			// These are reset for every slice because the MAGTIME branch changes them.
			labelRadius = radius * 0.9f;
			labelWidth = radius * 1.1f;

			if (r.n() && AngleMode.SPAN == angleMode) {

				double angeCc = 90 - (angle / 2 + currentAngle);
				// 转换为弧度
				double ccAngle = Math.toRadians(angeCc);
				// The sin and cos of 90 minus the mid-angle give the mid-angle's cosine and sine,
				// so the slice moves 10% of the radius outward along its bisector. A 45 degree
				// mid-angle moves x and y by about 0.07 of the radius each.
				float offsetX = (float) (radius * 0.1 * Math.sin(ccAngle));
				float offsetY = (float) (radius * 0.1 * Math.cos(ccAngle));

				oval.offset(offsetX, offsetY);

				canvas.drawArc(oval, currentAngle, angle, true, paint);

				// The shift is undone so the next slice starts from the unshifted oval.
				oval.offset(-offsetX, -offsetY);
			} else if (r.n() && AngleMode.MAGTIME == angleMode) {
				int magRadius = (int) (radius * magScale);
				labelRadius = magRadius * 0.9f;
				labelWidth = magRadius * 1.1f;
				oval.set(c - magRadius, this.d - magRadius, c + magRadius,
						magRadius + this.d);

				canvas.drawArc(oval, currentAngle, angle, true, paint);

				// Restores the normal oval for the slices that follow.
				oval.set(c - radius, this.d - radius, c + radius, this.d
						+ radius);
			} else {
				canvas.drawArc(oval, currentAngle, angle, true, paint);
			}

			/* 绘制文字 */
			String label = a.b(i);
			paint.setColor(r.a());
			// The gradient is cleared so it does not paint the label text.
			paint.setShader(null);
			a(canvas, label, b, prevLabelsBounds, c,
					this.d, labelRadius, labelWidth, currentAngle, angle, x,
					right, b.g(), paint, true, false);
			if (isRecenter) {
				labelHelper.a(i, value, currentAngle, angle);
			}
			currentAngle += angle;
		}
		float labDis = 2f;
		// The second pass restarts from the start angle so the value labels sit over the same
		// slices.
		currentAngle = this.b.G();
		if (b.H()) {
			for (int i = 0; i < count; i++) {
				float value = (float) a.a(i);
				float angle = (float) ((value / total) * 360);

				Log.i("value", value + "");
				Log.i("currentAngle", currentAngle + "");
				// Radius and width are halved, using the values left from the last slice.
				a(canvas, formatLabel(value, angle, i), b,
						prevLabelsBounds, c, this.d, labelRadius / labDis,
						labelWidth / labDis, currentAngle, angle, x,
						right, b.g(), paint, false, true);
				currentAngle += angle;
			}
		}
		prevLabelsBounds.clear();

		this.a(canvas, this.b, titles, x, right, y,
				width, height, legendMargin, paint, false);

		a(canvas, x, y, width, paint);
	}

	@Override
	protected void a(Canvas canvas, String text, float x,
			float y, Paint paint) {
		// Each following line is lowered by the previous line's measured height plus the text
		// size.
		int space = (int) paint.getTextSize();
		if (text != null) {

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
	public void a(Canvas canvas, org.achartengine.c.c r, float x, float y,
			int seriesIndex, Paint paint) {
		// A square whose side equals the text size, centred vertically on y.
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
