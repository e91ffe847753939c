/*
 * Callback for the member discount list request. Every outcome, whether success, server error or
 * network failure, refreshes the activity's last-update time. On result "0000" it switches between
 * the list and the empty layout by count and hands the rows to showDiscountList; other codes on
 * success change nothing here.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.MemberDiscountListBean;

/**
 * 网络请求回调，处理会员折扣列表获取结果
 */
class DiscountListCallback extends AsyncHttpResponseCallback {
    final MemberDiscountActivity activity;

    DiscountListCallback(MemberDiscountActivity activity, Class<?> svrRespBeanType) {
        super(svrRespBeanType);
        this.activity = activity;
    }

    /**
     * With a count of 0 the empty layout is shown first, and the possibly empty item list is still
     * passed to showDiscountList.
     */
    public void showDiscounts(MemberDiscountListBean bean) {
        activity.updateRefreshTime();
        if ("0000".equals(bean.getResultCode())) {
            if (bean.getCount() > 0) {
                activity.noDataLayout.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            } else {
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            }
            activity.showDiscountList(bean.getItem());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        activity.updateRefreshTime();
        super.onFailure(e);
    }

    @Override
    public void onSuccess(Object responseBean) {
        showDiscounts((MemberDiscountListBean) responseBean);
    }

    @Override
    public void onResponeFailure(String info) {
        // "No data" shows the empty layout on page 1 only; later pages keep the rows shown.
        if ("未找到数据未获取到数据".contains(info)) {
            if (activity.pageIndex == 1) {
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            }
        } else {
            super.onResponeFailure(info);
        }
        activity.updateRefreshTime();
    }
}
