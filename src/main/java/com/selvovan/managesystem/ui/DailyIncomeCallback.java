/*
 * Draws the daily income totals on the diagram chart of StatisticalReportActivity through
 * MyLineChart.showIncomeChart. Unlike the refresh callback, it holds the activity directly.
 */
package com.selvovan.managesystem.ui;

import android.util.Log;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetDailyIncomeTotal;
import com.selvovan.managesystem.widget.MyLineChart;

class DailyIncomeCallback extends AsyncHttpResponseCallback {
    final StatisticalReportActivity activity;

    DailyIncomeCallback(StatisticalReportActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    public void handleIncomeTotal(GetDailyIncomeTotal result) {
        // Item and Item.Today must be non-null, or this log line throws before anything is drawn.
        Log.i("StatisticalReportActivity", "item.size=" + result.Item.Today.size());
        ((MyLineChart) this.activity.findViewById(R.id.diagram)).showIncomeChart(this.activity, result);
    }

    @Override
    public void onSuccess(Object o) {
        handleIncomeTotal((GetDailyIncomeTotal) o);
    }
}
