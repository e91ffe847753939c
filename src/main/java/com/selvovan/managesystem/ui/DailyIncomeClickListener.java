/*
 * Handles the income tab click. It sends a GET with no parameters for the daily income totals,
 * routes the GetDailyIncomeTotal reply to DailyIncomeRefreshCallback, and marks the "income" tab
 * selected.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.GetDailyIncomeTotal;

class DailyIncomeClickListener implements View.OnClickListener {
    final StatisticalReportActivity activity;

    DailyIncomeClickListener(StatisticalReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The reply goes to the refresh callback, which calls updateIncomeChart rather than
        // showIncomeChart.
        new BaseNetEntity().sendGetParams(this.activity, null, false, new DailyIncomeRefreshCallback(this, GetDailyIncomeTotal.class), null, ApiUrls.GET_DAILY_INCOME_TOTAL);
        this.activity.updateTabSelection("income");
    }
}
