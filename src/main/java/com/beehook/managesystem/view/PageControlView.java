/*
 * Shows one dot per page of a ScrollLayout and highlights the current page. bindScrollViewGroup
 * builds the dots, registers this view as the layout's page listener and applies the current page
 * at once. onScreenChange then gives the matching dot full opacity and every other dot 0.3.
 */
package com.beehook.managesystem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvovan.managesystem.R;

/**
 * 广告条下方的页码圆点行
 */
public class PageControlView extends LinearLayout implements ScrollLayout.OnScreenChangeListener {

	public PageControlView(Context context) {
		super(context);
	}

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 每页一个圆点, 跟随 scrollLayout 翻页 */
	public void bindScrollViewGroup(ScrollLayout scrollLayout) {
		// Clearing first keeps a second bind from duplicating dots.
		removeAllViews();
		for (int i = 0; i < scrollLayout.getChildCount(); i++) {
			ImageView dot = new ImageView(getContext());
			dot.setImageResource(R.drawable.red_dot);
			dot.setPadding(6, 6, 6, 6);
			addView(dot, new LayoutParams(30, 30));
		}
		scrollLayout.setOnScreenChangeListener(this);
		onScreenChange(scrollLayout.getCurrentScreen());
	}

	/** 当前页的圆点实色, 其余半透明 */
	@Override
	public void onScreenChange(int screen) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setAlpha(i == screen ? 1f : 0.3f);
		}
	}
}
