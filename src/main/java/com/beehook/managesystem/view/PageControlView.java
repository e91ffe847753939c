package com.beehook.managesystem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 广告条下方的页码圆点行
 */
public class PageControlView extends LinearLayout {

	public PageControlView(Context context) {
		super(context);
	}

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
