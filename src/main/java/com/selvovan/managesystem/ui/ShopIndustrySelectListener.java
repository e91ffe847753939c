/*
 * Receives the industry picked in the selector and shows its name in black on industryView. It
 * also stores the industry's id in ShopActivity.industry, the same field ShopConfigCallback fills
 * from the saved profile.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.GetIndustryBean;
import com.selvovan.managesystem.widget.IndustrySelectCallback;

/**
 * 店铺资料的行业选择监听，显示所选行业并记下其 id
 */
class ShopIndustrySelectListener implements IndustrySelectCallback {
    final ShopActivity activity;

    ShopIndustrySelectListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(Object industry) {
        // The cast expects GetIndustryBean.Items; any other object throws ClassCastException.
        GetIndustryBean.Items items = (GetIndustryBean.Items) industry;
        activity.industryView.setTextColor(activity.getResources()
                .getColor(R.color.color_black));
        activity.industryView.setText(items.getName());
        activity.industry = items.getId();
    }
}
