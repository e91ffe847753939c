/*
 * Callback for the paged integral setting list. Every path updates the activity's refresh time. On
 * result "0000" it shows the list or the empty layout by count and passes the rows and the total
 * count to updateList. A no-data message blanks the screen only on page 1, and other failure
 * messages fall through to the base class.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.IntegralSettingListBean;

/**
 * 网络请求回调，处理积分兑换设置列表获取结果
 */
class IntegralListCallback extends AsyncHttpResponseCallback {
    final IntegralSettingActivity activity;
    /**
     * showLoadingView is the caller's flag; the loading dialog itself is shown by BaseNetEntity.
     */
    IntegralListCallback(IntegralSettingActivity activity, Class<?> svrRespBeanType, boolean showLoadingView) {
        super(svrRespBeanType);
        this.activity = activity;
    }

    public void showIntegralList(IntegralSettingListBean bean) {
        activity.updateRefreshTime();
        if ("0000".equals(bean.getResultCode())) {
            if (bean.getCount() > 0) {
                activity.noDataLayout.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            } else {
                activity.noDataLayout.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            }
            // Rows and count go on together; with a count of 0 the empty layout is already showing
            // when updateList runs.
            activity.updateList(bean.getItem(), bean.getCount());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        activity.updateRefreshTime();
        super.onFailure(e);
    }

    @Override
    public void onSuccess(Object responseBean) {
        showIntegralList((IntegralSettingListBean) responseBean);
    }

    @Override
    public void onResponeFailure(String info) {
        // This is a substring test: info matches if it appears anywhere in the fixed text, so
        // either no-data message counts.
        if ("未找到数据未获取到数据".contains(info)) {
            // Only page 1 switches to the empty layout; later pages keep the rows shown.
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
