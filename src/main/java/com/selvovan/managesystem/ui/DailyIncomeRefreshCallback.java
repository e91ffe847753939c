/*
 * Redraws the income chart after the income tab is clicked. The GetDailyIncomeTotal reply is
 * passed to updateIncomeChart on the diagram view, which is reached through the owning
 * DailyIncomeClickListener.
 */
package com.selvovan.managesystem.ui;

import android.util.Log;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetDailyIncomeTotal;
import com.selvovan.managesystem.widget.MyLineChart;

class DailyIncomeRefreshCallback extends AsyncHttpResponseCallback {
    final DailyIncomeClickListener owner;

    DailyIncomeRefreshCallback(DailyIncomeClickListener owner, Class clazz) {
        super(clazz);
        this.owner = owner;
    }

    public void handleIncomeTotal(GetDailyIncomeTotal result) {
        // Item and its Today list must be present, because this log line dereferences both before
        // the chart is updated.
        Log.i("StatisticalReportActivity", "item.size=" + result.Item.Today.size());
        MyLineChart layout = (MyLineChart) this.owner.activity.findViewById(R.id.diagram);
        // The redraw is only scheduled here, and updateIncomeChart then supplies the new data.
        layout.postInvalidate();
        layout.updateIncomeChart(this.owner.activity, result);
    }

    @Override
    public void onSuccess(Object o) {
        handleIncomeTotal((GetDailyIncomeTotal) o);
    }
}
