/*
 * Sizes the three chart rows of StatisticalReportActivity once the root layout has been measured.
 * Each row gets the fixed width passed in and a third of the root height.
 */
package com.selvovan.managesystem.ui;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class ReportLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final StatisticalReportActivity activity;
    private final LinearLayout chartLayout1;
    private final LinearLayout chartLayout2;
    private final LinearLayout chartLayout3;
    private final int chartWidth;
    private final LinearLayout rootLayout;

    ReportLayoutListener(StatisticalReportActivity activity, LinearLayout rootLayout, LinearLayout chartLayout1, int chartWidth, LinearLayout chartLayout2, LinearLayout chartLayout3) {
        this.activity = activity;
        this.rootLayout = rootLayout;
        this.chartLayout1 = chartLayout1;
        this.chartWidth = chartWidth;
        this.chartLayout2 = chartLayout2;
        this.chartLayout3 = chartLayout3;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first makes this listener run once. Setting layout params below requests
        // another layout pass, which would otherwise call this method again.
        this.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Each of the three rows takes a third of the root height
        int chartHeight = this.rootLayout.getHeight() / 3;
        this.rootLayout.getWidth();
        // With a root height of 1000 px each row is 333 px high, and integer division leaves the 1
        // px remainder unassigned.
        this.chartLayout1.setLayoutParams(new LinearLayout.LayoutParams(this.chartWidth, chartHeight));
        this.chartLayout2.setLayoutParams(new LinearLayout.LayoutParams(this.chartWidth, chartHeight));
        this.chartLayout3.setLayoutParams(new LinearLayout.LayoutParams(this.chartWidth, chartHeight));
    }
}
