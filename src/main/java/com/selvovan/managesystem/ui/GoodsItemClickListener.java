/*
 * Opens the product editor for the product in the tapped row of the goods manager's list.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.selvovan.managesystem.net.bean.response.ProductListBean;

/**
 * 商品项被选择的处理，跳转到商品编辑界面
 */
class GoodsItemClickListener implements OnItemClickListener {
	final GoodsManageActivity activity;

    GoodsItemClickListener(GoodsManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        // The cast requires the list's adapter to hold ProductListBean.ProductListItem objects.
        ProductListBean.ProductListItem productListItem = (ProductListBean.ProductListItem) adapterView.getItemAtPosition(index);
        Intent i = new Intent(activity, GoodsSingleActivity.class);
        // The editor reads the product id from the "Id" extra.
        i.putExtra("Id", productListItem.getID());
        // Request code 2 marks an edit, as opposed to code 1 for a new product.
        activity.startActivityForResult(i, 2);
    }
}
