/*
 * Applies a product search reply to the search screen. The item count picks the list or the empty
 * layout, and items are shown only on a "0000" result. A "not found" message blanks the list only
 * for page 1 when showEmptyOnMissing is set. The refresh time is updated in every path.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ProductListBean;

import java.util.List;

/**
 * 网络请求回调，处理商品搜索列表结果
 */
class GoodsSearchCallback extends AsyncHttpResponseCallback {
    final GoodsSearchActivity activity;
    /**
     * Whether a "not found" reply on the first page should switch to the empty layout.
     */
    private final boolean showEmptyOnMissing;

    GoodsSearchCallback(GoodsSearchActivity activity, Class<?> svrRespBeanType, boolean showEmptyOnMissing) {
        super(svrRespBeanType);
        this.activity = activity;
        this.showEmptyOnMissing = showEmptyOnMissing;
    }

    /**
     * Updates the refresh time first, so it changes even when the bean is null.
     */
    public void showSearchResults(ProductListBean bb) {
        activity.updateRefreshTime();
        // A null reply is shown as an empty result.
        if (bb == null) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.goodsList.setVisibility(View.GONE);
            return;
        }
        // Visibility is chosen before the result code is checked, so a non-"0000" reply with a
        // positive count shows the list with its previous items.
        if (bb.getCount() > 0) {
            activity.emptyLayout.setVisibility(View.GONE);
            activity.goodsList.setVisibility(View.VISIBLE);
            String resultCode = bb.getResultCode();
            if ("0000".equals(resultCode)) {
                List<ProductListBean.ProductListItem> itemList = bb.getItem();
                activity.showGoods(itemList);
            }
        } else {
            // A count of zero or less hides the list even for page 1 and later pages alike.
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.goodsList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Throwable e) {
        activity.updateRefreshTime();
        super.onFailure(e);
    }

    @Override
    public void onResponeFailure(String info) {
        activity.updateRefreshTime();
        // The test is true when info is a substring of that literal, such as either of its two
        // messages.
        if ("未找到数据未获取到数据".contains(info)) {
            // On pages after the first, a "not found" reply leaves the results already loaded on
            // screen.
            if (showEmptyOnMissing && activity.page == 1) {
                activity.emptyLayout.setVisibility(View.VISIBLE);
                activity.goodsList.setVisibility(View.GONE);
            }
        } else {
            super.onResponeFailure(info);
        }
    }

    @Override
    public void onSuccess(Object responseBean) {
        ProductListBean bb = (ProductListBean) responseBean;
        showSearchResults(bb);
    }

}
