/*
 * On a tab click, sends a GET with no parameters for the daily card-application totals and parses
 * the reply as GetDailyApplyCardTotal for DailyApplyCardCallback.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.GetDailyApplyCardTotal;

class DailyApplyCardClickListener implements View.OnClickListener {
    final StatisticalReportActivity activity;

    DailyApplyCardClickListener(StatisticalReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new BaseNetEntity().sendGetParams(this.activity, null, false, new DailyApplyCardCallback(this, GetDailyApplyCardTotal.class), null, ApiUrls.GET_DAILY_APPLY_CARD_TOTAL);
        // The tab switches at once, while the chart changes only when the reply arrives.
        this.activity.updateTabSelection("applycard");
    }
}
