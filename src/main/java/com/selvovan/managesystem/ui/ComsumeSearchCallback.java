/*
 * Fills ComsumeSearchActivity's search results from a ComsumeListBean reply. handleSearchList
 * toggles emptyView and listView and fills the shared items list according to pageNum. Transport
 * and server-side failures call refreshList and then dismissLoading, so the list is redrawn from
 * whatever items already holds.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ComsumeListBean;

class ComsumeSearchCallback extends AsyncHttpResponseCallback {

    final ComsumeSearchActivity comsumeSearchActivity;

    /**
     * Taken from the constructor's createPage. A "no data" failure shows the empty view only when
     * this is set and pageNum is 1, so an empty later page keeps earlier results on screen.
     */
    private final boolean firstPageOnly;

    ComsumeSearchCallback(ComsumeSearchActivity comsumeSearchActivity,
            Class clazz, boolean createPage) {
        super(clazz);
        this.comsumeSearchActivity = comsumeSearchActivity;
        firstPageOnly = createPage;
    }

    @Override
    public void onSuccess(Object o) {
        ComsumeListBean item = (ComsumeListBean) o;
        handleSearchList(item);
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        comsumeSearchActivity.refreshList();
        comsumeSearchActivity.dismissLoading();
    }

    public void handleSearchList(ComsumeListBean listBean) {
        comsumeSearchActivity.dismissLoading();
        // A null bean only redraws the current items; the emptyView and listView visibility is
        // left unchanged.
        if (listBean == null) {
            comsumeSearchActivity.refreshList();
            return;
        }
        long count = listBean.getCount();

        if (count > 0) {
            comsumeSearchActivity.emptyView.setVisibility(View.GONE);
            comsumeSearchActivity.listView.setVisibility(View.VISIBLE);

            String resultCode = listBean.getResultCode();
            String resultMsg = listBean.getResultDesc();
            // On a code other than "0000", items are kept and redrawn after the toast.
            if (!resultCode.equals("0000")) {
                Toast.makeText(comsumeSearchActivity, resultMsg,
                        Toast.LENGTH_SHORT).show();
                comsumeSearchActivity.refreshList();
            } else {
                // Page 1 drops the earlier search first. For example, 15 items on page 1, then a
                // page-2 reply with 15 more, gives 30.
                if (comsumeSearchActivity.pageNum == 1) {
                    comsumeSearchActivity.items.clear();
                }
                comsumeSearchActivity.items.addAll(listBean.getItem());
                comsumeSearchActivity.refreshList();

            }
        } else {
            // A count of 0 or less hides the list without clearing items.
            comsumeSearchActivity.emptyView.setVisibility(View.VISIBLE);
            comsumeSearchActivity.listView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onResponeFailure(String desc) {
        comsumeSearchActivity.refreshList();
        comsumeSearchActivity.dismissLoading();
        // A desc that is part of this literal, such as "未获取到数据", means no data and is not passed on;
        // other messages go to the base handler.
        if ("未找到数据未获取到数据".contains(desc)) {
            if (firstPageOnly && comsumeSearchActivity.pageNum == 1) {
                comsumeSearchActivity.emptyView.setVisibility(View.VISIBLE);
                comsumeSearchActivity.listView.setVisibility(View.GONE);
            } 
        } else {
            super.onResponeFailure(desc);
        }
    }
}
