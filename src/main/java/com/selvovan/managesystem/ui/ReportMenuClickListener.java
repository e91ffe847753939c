/*
 * Each instance is bound to one menu title from StatisticalReportActivity. When clicked, it starts
 * the report activity mapped to that title on top of the menu screen.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;

class ReportMenuClickListener implements View.OnClickListener {
    final StatisticalReportActivity activity;
    /**
     * The title is compared with exact string equality, so it must contain the embedded \n break
     * exactly as written in the branches below.
     */
    private final String menuTitle;

    ReportMenuClickListener(StatisticalReportActivity activity, String menuTitle) {
        this.activity = activity;
        this.menuTitle = menuTitle;
    }

    @Override
    public void onClick(View v) {
        // Branches are tried in order against the full two-line title. A title that matches none
        // of the twelve does nothing on click and raises no error.
        if (this.menuTitle.equals("每日综\n合报表")) {
            // The menu activity is not finished, so pressing back from any report returns here.
            this.activity.startActivity(new Intent(this.activity, ReportDailySummaryActivity.class));
        } else if (this.menuTitle.equals("商品消\n费统计")) {
            this.activity.startActivity(new Intent(this.activity, ReportGoodsComsumeActivity.class));
        } else if (this.menuTitle.equals("会员开\n卡统计")) {
            this.activity.startActivity(new Intent(this.activity, ReportRunACardActivity.class));
        } else if (this.menuTitle.equals("会员充\n值统计")) {
            this.activity.startActivity(new Intent(this.activity, ReportMemberRechargeActivity.class));
        } else if (this.menuTitle.equals("会员充\n次统计")) {
            this.activity.startActivity(new Intent(this.activity, ReportMemberTimeActivity.class));
        } else if (this.menuTitle.equals("积分兑\n换统计")) {
            this.activity.startActivity(new Intent(this.activity, ReportIntegralConvertActivity.class));
        } else if (this.menuTitle.equals("热销商\n品排行")) {
            this.activity.startActivity(new Intent(this.activity, ReportHotGoodsActivity.class));
        } else if (this.menuTitle.equals("忠实会\n员排行")) {
            this.activity.startActivity(new Intent(this.activity, ReportReliableMemberActivity.class));
        } else if (this.menuTitle.equals("会员挂\n失统计")) {
            this.activity.startActivity(new Intent(this.activity, ReportLossManagementActivity.class));
        } else if (this.menuTitle.equals("会员换\n卡统计")) {
            this.activity.startActivity(new Intent(this.activity, ReportMemberChangeCardActivity.class));
        } else if (this.menuTitle.equals("会员退\n款统计")) {
            this.activity.startActivity(new Intent(this.activity, ReportMemberRefundActivity.class));
        } else if (this.menuTitle.equals("会员延\n期统计")) {
            this.activity.startActivity(new Intent(this.activity, ReportMemberDelayActivity.class));
        }
    }
}
