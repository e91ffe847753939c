/*
 * Opens the product editor for the product in the tapped row of the search results.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.selvovan.managesystem.net.bean.response.ProductListBean;

/**
 * 商品项被选择，跳转到商品详情
 */
class GoodsSearchItemClickListener implements OnItemClickListener {
    final GoodsSearchActivity activity;

    GoodsSearchItemClickListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The cast requires the search list's adapter to hold ProductListBean.ProductListItem
        // objects.
        ProductListBean.ProductListItem productListItem = (ProductListBean.ProductListItem) adapterView.getItemAtPosition(index);
        Intent intent = new Intent(activity, GoodsSingleActivity.class);
        // The editor reads the product id from the "Id" extra, as with GoodsItemClickListener.
        intent.putExtra("Id", productListItem.getID());
        // Request code 2 marks an edit of an existing product.
        activity.startActivityForResult(intent, 2);
    }
}
