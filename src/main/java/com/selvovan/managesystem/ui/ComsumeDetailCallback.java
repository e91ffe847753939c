/*
 * Fills ComsumeDetailActivity's list from a ComsumeListBean reply, paging by the activity's
 * pageNum. A successful reply goes through handleDetailList, which switches between emptyView and
 * listView and edits the shared items list before refreshList. Server-side failure messages go
 * through onResponeFailure and transport errors through onFailure. Every path calls dismissLoading
 * on the activity.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ComsumeListBean;

class ComsumeDetailCallback extends AsyncHttpResponseCallback {

    final ComsumeDetailActivity comsumeDetailActivity;
    /**
     * Set by the caller; decides whether a "no data" failure may swap the list for the empty view.
     */
    private final boolean showEmptyOnFailure;

    ComsumeDetailCallback(ComsumeDetailActivity comsumeDetailActivity,
            Class clazz, boolean showEmptyOnFailure) {
        super(clazz);
        this.comsumeDetailActivity = comsumeDetailActivity;
        this.showEmptyOnFailure = showEmptyOnFailure;
    }

    @Override
    public void onSuccess(Object o) {
        ComsumeListBean item = (ComsumeListBean) o;
        handleDetailList(item);
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        comsumeDetailActivity.dismissLoading();
    }

    /**
     * A null bean or a count of 0 or less shows emptyView instead of the list. A positive count
     * shows the list even when the code is not "0000"; then only a toast of resultDesc follows,
     * and items stay as they were.
     */
    public void handleDetailList(ComsumeListBean listBean) {
        comsumeDetailActivity.dismissLoading();
        if (listBean == null) {
            comsumeDetailActivity.emptyView.setVisibility(View.VISIBLE);
            comsumeDetailActivity.listView.setVisibility(View.GONE);
            return;
        }

        long count = listBean.getCount();

        if (count > 0) {
            comsumeDetailActivity.emptyView.setVisibility(View.GONE);
            comsumeDetailActivity.listView.setVisibility(View.VISIBLE);

            String resultCode = listBean.getResultCode();
            String resultMsg = listBean.getResultDesc();
            if (!resultCode.equals("0000")) {
                Toast.makeText(comsumeDetailActivity, resultMsg,
                        Toast.LENGTH_SHORT).show();
            } else {

                // Page 1 replaces the list and later pages append: 10 items on page 1, then 10 on
                // page 2, leaves 20 in items.
                if (comsumeDetailActivity.pageNum == 1) {
                    comsumeDetailActivity.items.clear();
                }
                comsumeDetailActivity.items.addAll(listBean.getItem());

                comsumeDetailActivity.refreshList();
            }
        } else {
            comsumeDetailActivity.emptyView.setVisibility(View.VISIBLE);
            comsumeDetailActivity.listView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onResponeFailure(String desc) {
        comsumeDetailActivity.dismissLoading();
        // A desc that is part of this literal, such as "未找到数据", means no data: the empty view shows
        // only if showEmptyOnFailure is set. Other messages go to the base handler.
        if ("未找到数据未获取到数据".contains(desc)) {
            if (showEmptyOnFailure) {
                comsumeDetailActivity.emptyView.setVisibility(View.VISIBLE);
                comsumeDetailActivity.listView.setVisibility(View.GONE);
            }
        } else {
            super.onResponeFailure(desc);
        }
    }
}
