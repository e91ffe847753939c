/*
 * Horizontal pager that places each child one view-width apart and scrolls so one child fills the
 * view. setToScreen clamps currentScreen, scrolls to currentScreen*width and notifies the single
 * listener. Touch handling records the down x, takes over a drag once it passes the touch slop,
 * and on release turns one page in the swipe's direction.
 */
package com.beehook.managesystem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 首页广告条: 子 view 各占一屏宽, 横向排成一页一页, 左右滑动翻页
 */
public class ScrollLayout extends ViewGroup {

	/** 翻页时通知 */
	public interface OnScreenChangeListener {
		void onScreenChange(int screen);
	}

	private int currentScreen;
	private float downX;
	private OnScreenChangeListener screenChangeListener;

	public ScrollLayout(Context context) {
		super(context);
	}

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Children get this view's own specs, so each is measured as a full page.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// With width 480, the third child spans 960 to 1440.
			child.layout(i * width, 0, (i + 1) * width, b - t);
		}
	}

	public int getCurrentScreen() {
		return currentScreen;
	}

	public void setOnScreenChangeListener(OnScreenChangeListener listener) {
		screenChangeListener = listener;
	}

	/** 翻到第 screen 页(越界取首末页) */
	public void setToScreen(int screen) {
		// With 3 children, 5 gives 2 and -1 gives 0; with none, the result is 0.
		currentScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
		scrollTo(currentScreen * getWidth(), 0);
		if (screenChangeListener != null) {
			screenChangeListener.onScreenChange(currentScreen);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Keeps the current page aligned after a width change.
		scrollTo(currentScreen * w, 0);
	}

	private boolean swiped(MotionEvent ev) {
		return Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && swiped(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP && swiped(ev)) {
			// A leftward swipe advances and a rightward one goes back; setToScreen stops at either
			// end.
			setToScreen(currentScreen + (ev.getX() < downX ? 1 : -1));
		}
		return true;
	}
}
