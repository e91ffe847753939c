/*
 * Receives the daily card-application totals requested by DailyApplyCardClickListener. It draws
 * them on the MyLineChart with id diagram in StatisticalReportActivity.
 */
package com.selvovan.managesystem.ui;

import android.util.Log;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetDailyApplyCardTotal;
import com.selvovan.managesystem.widget.MyLineChart;

class DailyApplyCardCallback extends AsyncHttpResponseCallback {
    final DailyApplyCardClickListener owner;

    DailyApplyCardCallback(DailyApplyCardClickListener owner, Class clazz) {
        super(clazz);
        this.owner = owner;
    }

    public void handleApplyCardTotal(GetDailyApplyCardTotal result) {
        // The log line dereferences Item and its Today list, so a reply missing either throws here
        // before the chart is touched.
        Log.i("StatisticalReportActivity", "item.size=" + result.Item.Today.size());
        MyLineChart layout = (MyLineChart) this.owner.activity.findViewById(R.id.diagram);
        // The redraw is only scheduled here, and showApplyCardChart then hands the chart the new
        // data.
        layout.postInvalidate();
        layout.showApplyCardChart(this.owner.activity, result);
    }

    @Override
    public void onSuccess(Object o) {
        handleApplyCardTotal((GetDailyApplyCardTotal) o);
    }
}
