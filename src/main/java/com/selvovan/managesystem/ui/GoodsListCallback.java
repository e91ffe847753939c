/*
 * Applies the shop's product-list reply to the goods manager screen. A "0000" reply switches
 * between the empty layout and the list by the item count and hands the items to showGoods. A "not
 * found" failure message shows the empty layout only when showEmptyOnMissing is set. The refresh
 * time is updated on success, on failure and on a failed response.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ProductListBean;

import java.util.List;

/**
 * 网络请求回调，处理商铺商品列表获取结果
 */
class GoodsListCallback extends AsyncHttpResponseCallback {
    final GoodsManageActivity activity;
    /**
     * Whether a "not found" reply should replace the list with the empty layout.
     */
    private final boolean showEmptyOnMissing;

    GoodsListCallback(GoodsManageActivity activity, Class<?> svrRespBeanType, boolean showEmptyOnMissing) {
        super(svrRespBeanType);
        this.activity = activity;
        this.showEmptyOnMissing = showEmptyOnMissing;
    }

    /**
     * 处理获取商铺商品列表结果
     */
    public void showProductList(ProductListBean bb) {
        // The refresh time is updated before the result code is checked, so a non-"0000" reply
        // still updates it.
        activity.updateRefreshTime();
        String resultCode = bb.getResultCode();
        // A non-"0000" reply leaves both views and the shown items unchanged.
        if ("0000".equals(resultCode)) {
            // A count of zero or less shows the empty layout, and showGoods is still called with
            // the returned items.
            if (bb.getCount() > 0) {
                activity.emptyLayout.setVisibility(View.GONE);
                activity.goodsList.setVisibility(View.VISIBLE);
            } else {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.goodsList.setVisibility(View.GONE);
            }
            List<ProductListBean.ProductListItem> itemList = bb.getItem();
            activity.showGoods(itemList);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        activity.updateRefreshTime();
        super.onFailure(e);
    }

    @Override
    public void onSuccess(Object responseBean) {
        ProductListBean bb = (ProductListBean) responseBean;
        showProductList(bb);
    }

    @Override
    public void onResponeFailure(String info) {
        // The test is true when info is a substring of that literal, such as either of its two
        // messages.
        if ("未找到数据未获取到数据".contains(info)) {
            if (showEmptyOnMissing) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.goodsList.setVisibility(View.GONE);
            }
        } else {
            super.onResponeFailure(info);
        }
        // This runs on both branches, after any visibility change.
        activity.updateRefreshTime();
    }
}
