/*
 * Vertical layout that hides a header above its content with a negative top margin, so a drag can
 * pull the header into view or push everything up to reveal a footer. One value expresses both
 * directions, the header's top margin: -headerHeight is rest, 0 shows the whole header,
 * -2*headerHeight shifts the layout up one header height. onInterceptTouchEvent and onTouchEvent
 * share downY and pullState. startPull claims a drag only when the first visible list or scroll
 * view is at the matching edge. A release past the threshold sets refreshing and calls a listener,
 * and onRefreshComplete returns to rest.
 */
package com.beehook.managesystem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 包在列表外的竖直 LinearLayout: 列表在顶部时下拉露出头部, 在底部时上拉露出尾部;
 * 拉够一个头部高度松手即回调 onHeaderRefresh / onFooterRefresh, 调 onRefreshComplete 收回。
 * 列表须用 match_parent 的高度, 尾部才会在屏幕之外。
 */
public class PullToRefreshView extends LinearLayout {

	private static final int PULL_NONE = 0;
	private static final int PULL_DOWN = 1;
	private static final int PULL_UP = 2;

	private View headerView;
	private TextView headerText;
	private TextView updateText;
	private TextView footerText;
	private int headerHeight;
	private int touchSlop;
	private int downY;
	/**
	 * Reset on each down and after each release; set only by startPull.
	 */
	private int pullState = PULL_NONE;
	/**
	 * While true, no new pull starts and a release leaves the margin where it is; only
	 * onRefreshComplete clears it.
	 */
	private boolean refreshing;
	private HeaderRefreshListener headerListener;
	private FooterRefreshListener footerListener;

	public PullToRefreshView(Context context) {
		super(context);
		init();
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		// 60 density-independent pixels; the same height sets both pull thresholds.
		headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		LinearLayout header = new LinearLayout(getContext());
		header.setOrientation(VERTICAL);
		header.setGravity(Gravity.CENTER);
		headerText = new TextView(getContext());
		updateText = new TextView(getContext());
		header.addView(headerText);
		header.addView(updateText);
		headerView = header;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		// Negative margin equal to its height keeps the header just above the visible area at
		// rest.
		params.topMargin = -headerHeight;
		// 构造时加入, 布局里的子 view 排在它后面
		addView(headerView, params);
		resetLabels();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		footerText = new TextView(getContext());
		footerText.setGravity(Gravity.CENTER);
		// Added after the inflated children, so it sits below the content.
		addView(footerText, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
		resetLabels();
	}

	public void setOnHeaderRefreshListener(HeaderRefreshListener listener) {
		this.headerListener = listener;
	}

	public void setOnFooterRefreshListener(FooterRefreshListener listener) {
		this.footerListener = listener;
	}

	/** 头部第二行显示的更新时间 */
	public void setLastUpdated(String text) {
		updateText.setText(text);
	}

	/** 刷新结束, 收回头部和尾部 */
	public void onRefreshComplete() {
		refreshing = false;
		setHeaderMargin(-headerHeight);
		resetLabels();
	}

	private void resetLabels() {
		headerText.setText("下拉刷新");
		// footerText is null until onFinishInflate, because init runs from the constructor first.
		if (footerText != null) {
			footerText.setText("上拉刷新");
		}
	}

	private int headerMargin() {
		return ((LayoutParams) headerView.getLayoutParams()).topMargin;
	}

	private void setHeaderMargin(int margin) {
		LayoutParams params = (LayoutParams) headerView.getLayoutParams();
		params.topMargin = margin;
		headerView.setLayoutParams(params);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// Raw screen coordinates keep the distance steady while the margin change moves this view
		// under the finger.
		int y = (int) e.getRawY();
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			downY = y;
			pullState = PULL_NONE;
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			// Once this returns true, the rest of the gesture goes to onTouchEvent instead of the
			// child.
			return startPull(y - downY);
		}
		return false;
	}

	/** 判断这次滑动是否由本控件接管 */
	private boolean startPull(int dy) {
		// Moves within the touch slop, and any move during a refresh, stay with the child.
		if (refreshing || Math.abs(dy) <= touchSlop) {
			return false;
		}
		View content = findContent(this);
		// A downward drag needs the content at its top and an upward one at its bottom; otherwise
		// pullState stays PULL_NONE.
		if (dy > 0 && atTop(content)) {
			pullState = PULL_DOWN;
		} else if (dy < 0 && atBottom(content)) {
			pullState = PULL_UP;
		}
		return pullState != PULL_NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int y = (int) e.getRawY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = y;
			pullState = PULL_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			// Events that reach here before startPull has claimed the drag are judged here
			// instead.
			if (pullState == PULL_NONE && !startPull(y - downY)) {
				break;
			}
			// The margin moves half as far as the finger: with headerHeight 180, a 360-pixel
			// downward drag gives 0 and an upward one gives -360, each the release threshold.
			int margin = -headerHeight + (y - downY) / 2;
			if (pullState == PULL_DOWN) {
				// Clamping keeps each pull on its own side of rest when the finger reverses.
				setHeaderMargin(Math.max(margin, -headerHeight));
				headerText.setText(headerMargin() >= 0 ? "松开刷新" : "下拉刷新");
			} else {
				setHeaderMargin(Math.min(margin, -headerHeight));
				footerText.setText(headerMargin() <= -2 * headerHeight ? "松开刷新" : "上拉刷新");
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Past the threshold the margin is pinned at the shown position and the listener is
			// called; a short release snaps back unless a refresh is running.
			if (pullState == PULL_DOWN && headerMargin() >= 0) {
				refreshing = true;
				setHeaderMargin(0);
				headerText.setText("正在刷新...");
				if (headerListener != null) {
					headerListener.onHeaderRefresh(this);
				}
			} else if (pullState == PULL_UP && headerMargin() <= -2 * headerHeight) {
				refreshing = true;
				setHeaderMargin(-2 * headerHeight);
				footerText.setText("正在刷新...");
				if (footerListener != null) {
					footerListener.onFooterRefresh(this);
				}
			} else if (!refreshing) {
				setHeaderMargin(-headerHeight);
			}
			pullState = PULL_NONE;
			break;
		}
		// Always consuming keeps the rest of the gesture coming here.
		return true;
	}

	/** 找到里面第一个可见的列表或 ScrollView */
	private View findContent(ViewGroup group) {
		// Depth-first in child order, skipping hidden views; returns null when none is found.
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child.getVisibility() != VISIBLE) {
				continue;
			}
			if (child instanceof AdapterView || child instanceof ScrollView) {
				return child;
			}
			if (child instanceof ViewGroup) {
				View found = findContent((ViewGroup) child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private boolean atTop(View content) {
		if (content instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) content;
			View first = list.getChildAt(0);
			// An empty list counts as at the top; otherwise item 0 must be visible and not above
			// the top padding.
			return first == null || (list.getFirstVisiblePosition() == 0
					&& first.getTop() >= list.getPaddingTop());
		}
		return content == null || content.getScrollY() <= 0;
	}

	private boolean atBottom(View content) {
		if (content instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) content;
			View last = list.getChildAt(list.getChildCount() - 1);
			// The last item must be visible and end within the bottom padding.
			return last == null || (list.getLastVisiblePosition() == list.getCount() - 1
					&& last.getBottom() <= list.getHeight() - list.getPaddingBottom());
		}
		if (content instanceof ScrollView) {
			View child = ((ScrollView) content).getChildAt(0);
			// At the bottom when the child's height fits in the view plus scroll: child 1000, view
			// 600 and scrollY 400 qualify.
			return child == null || child.getHeight() <= content.getHeight() + content.getScrollY();
		}
		// Null or any other kind of content counts as at the bottom.
		return true;
	}
}
