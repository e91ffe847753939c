/*
 * Shows the chosen industry's name in black in the editor's industry label when an industry is
 * picked.
 */
package com.selvovan.managesystem.ui;

import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.GetIndustryBean;
import com.selvovan.managesystem.widget.IndustrySelectCallback;

/**
 * 行业选择监听，更新已选中行业
 */
class IndustrySelectListener implements IndustrySelectCallback {
    final GoodsSingleActivity activity;

    IndustrySelectListener(GoodsSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Object industry) {
        GetIndustryBean.Items items = (GetIndustryBean.Items) industry;
        // Only the label's text and colour change; nothing is stored.
        TextView industryDynamicLabel = (TextView) activity
                .findViewById(R.id.txv_industry);
        // The colour is set to black each time, so the label no longer looks like a placeholder
        // once a choice is made.
        industryDynamicLabel.setTextColor(activity.getResources()
                .getColor(R.color.color_black));
        industryDynamicLabel.setText(items.getName());
    }
}
