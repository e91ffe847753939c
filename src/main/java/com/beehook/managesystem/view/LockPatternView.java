/*
 * Draws a 3x3 grid of circles and records, in order, each circle the finger passes inside,
 * reporting progress to a PatternListener. onTouchEvent drives the state: a down clears and starts
 * a new pattern, moves add newly hit cells through hitCell and addCell, and an up or cancel ends
 * drawing and gives the listener a copy of the cells. onDraw reads the same shared list, the
 * display mode and the last touch point. It paints the selected circles, the connecting lines and,
 * while drawing, a trailing line to the finger. The static helpers convert patterns to and from
 * digit strings.
 */
package com.beehook.managesystem.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势密码控件: 手指划过的点连成图案, 抬起时回调 onPatternDetected。
 * 图案存成字符串时每个点记一位数字 (行*3+列)。
 */
public class LockPatternView extends View {

	/**
	 * Cells in entry order; addCell's contains check, which relies on PatternCell.equals, keeps
	 * any cell from appearing twice.
	 */
	private final List<PatternCell> pattern = new ArrayList<PatternCell>();
	private PatternListener listener;
	private PatternDisplayMode displayMode = PatternDisplayMode.Correct;
	private ThemeColor themeColor = ThemeColor.Whit;
	private float cellScaleX = 1F;
	private float cellScaleY = 1F;
	/**
	 * Separate from View.isEnabled; both must be true for touches to be handled.
	 */
	private boolean inputEnabled = true;
	/**
	 * True between a down and the next up or cancel; only then does onDraw extend a line to the
	 * last touch point.
	 */
	private boolean drawing;
	private float touchX, touchY;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LockPatternView(Context context) {
		super(context);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** "0".."8" 组成的字符串转成图案, 空串为空图案 */
	public static List<PatternCell> stringToPattern(String s) {
		List<PatternCell> cells = new ArrayList<PatternCell>();
		if (s != null) {
			for (int i = 0; i < s.length(); i++) {
				// Each character is taken as a digit offset from '0'; for "57", 5 gives row 1
				// column 2 and 7 gives row 2 column 1.
				int index = s.charAt(i) - '0';
				cells.add(new PatternCell(index / 3, index % 3));
			}
		}
		return cells;
	}

	/** 图案转成保存用的字符串 */
	public static String patternToString(List<PatternCell> cells) {
		StringBuilder sb = new StringBuilder();
		for (PatternCell cell : cells) {
			// Inverse of stringToPattern: row 1 column 2 appends 5, so each cell in the grid
			// yields one digit.
			sb.append(cell.row * 3 + cell.column);
		}
		return sb.toString();
	}

	public void setOnPatternListener(PatternListener listener) {
		this.listener = listener;
	}

	public void setThemeColor(ThemeColor themeColor) {
		this.themeColor = themeColor;
		invalidate();
	}

	/** 圆圈占格子宽、高的比例 */
	public void setScale(float cellScaleX, float cellScaleY) {
		this.cellScaleX = cellScaleX;
		this.cellScaleY = cellScaleY;
		invalidate();
	}

	public void setDisplayMode(PatternDisplayMode displayMode) {
		this.displayMode = displayMode;
		invalidate();
	}

	public void disableInput() {
		inputEnabled = false;
	}

	public void enableInput() {
		inputEnabled = true;
	}

	public void clearPattern() {
		pattern.clear();
		drawing = false;
		// Resetting to Correct removes any Wrong colouring as soon as a new gesture starts.
		displayMode = PatternDisplayMode.Correct;
		invalidate();
		if (listener != null) {
			listener.onPatternCleared();
		}
	}

	private float cellWidth() {
		return getWidth() / 3F;
	}

	private float cellHeight() {
		return getHeight() / 3F;
	}

	private float radius() {
		// With a 300x300 view and scales of 1, cells are 100 wide and the radius is 50.
		return Math.min(cellWidth() * cellScaleX, cellHeight() * cellScaleY) / 2;
	}

	/** 手指所在的点, 不在任何圆内时为 null */
	private PatternCell hitCell(float x, float y) {
		// Truncation picks the grid cell, and the circle test below then rejects touches near cell
		// corners.
		int column = (int) (x / cellWidth());
		int row = (int) (y / cellHeight());
		if (row < 0 || row > 2 || column < 0 || column > 2) {
			return null;
		}
		float dx = x - (column + 0.5F) * cellWidth();
		float dy = y - (row + 0.5F) * cellHeight();
		// Squared distances avoid a square root; radius 50 and a touch 30 right and 40 below a
		// centre give 2500, exactly on the edge, which still counts.
		if (dx * dx + dy * dy > radius() * radius()) {
			return null;
		}
		return new PatternCell(row, column);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false lets the event go elsewhere while input is off.
		if (!inputEnabled || !isEnabled()) {
			return false;
		}
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			clearPattern();
			drawing = true;
			if (listener != null) {
				listener.onPatternStart();
			}
			addCell(hitCell(touchX, touchY));
			break;
		case MotionEvent.ACTION_MOVE:
			addCell(hitCell(touchX, touchY));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			drawing = false;
			if (!pattern.isEmpty() && listener != null) {
				// An empty pattern is not reported.
				listener.onPatternDetected(new ArrayList<PatternCell>(pattern));
			}
			break;
		}
		invalidate();
		return true;
	}

	private void addCell(PatternCell cell) {
		if (cell == null || pattern.contains(cell)) {
			return;
		}
		pattern.add(cell);
		if (listener != null) {
			listener.onPatternCellAdded(new ArrayList<PatternCell>(pattern));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int color = themeColor.color;
		if (displayMode == PatternDisplayMode.Wrong) {
			color = Color.RED;
		} else if (displayMode == PatternDisplayMode.Green2) {
			color = Color.GREEN;
		}
		float r = radius();
		// Ring stroke grows with the radius: radius 50 gives 6, and the line stroke below gives
		// about 9.3.
		paint.setStrokeWidth(r / 10 + 1);
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				float cx = (column + 0.5F) * cellWidth();
				float cy = (row + 0.5F) * cellHeight();
				boolean selected = pattern.contains(new PatternCell(row, column));
				paint.setColor(selected ? color : themeColor.color);
				paint.setStyle(Paint.Style.STROKE);
				canvas.drawCircle(cx, cy, r, paint);
				if (selected) {
					paint.setStyle(Paint.Style.FILL);
					canvas.drawCircle(cx, cy, r / 3, paint);
				}
			}
		}
		// 连线
		paint.setColor(color);
		paint.setStrokeWidth(r / 6 + 1);
		for (int i = 0; i < pattern.size(); i++) {
			PatternCell cell = pattern.get(i);
			float x = (cell.column + 0.5F) * cellWidth();
			float y = (cell.row + 0.5F) * cellHeight();
			// Each cell draws a segment to its successor; only the last cell, while drawing,
			// connects to the finger.
			if (i + 1 < pattern.size()) {
				PatternCell next = pattern.get(i + 1);
				canvas.drawLine(x, y, (next.column + 0.5F) * cellWidth(),
						(next.row + 0.5F) * cellHeight(), paint);
			} else if (drawing) {
				canvas.drawLine(x, y, touchX, touchY, paint);
			}
		}
	}
}
