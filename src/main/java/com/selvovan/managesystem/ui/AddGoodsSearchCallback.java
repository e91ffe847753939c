/*
 * Handles the product-list reply for the goods search screen. Each outcome first calls
 * updateRefreshTime on the activity. A "0000" result with a positive count shows the list and
 * passes the items to showItems, and a zero count shows the empty layout. Other codes toast the
 * server description. Not-found failures are dropped, and they show the empty layout only when
 * showEmptyOnMissing is set and the activity is on page 1, so rows already loaded for later pages
 * stay visible.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ProductListBean;
import com.selvovan.managesystem.net.bean.response.ProductListBean.ProductListItem;

import java.util.List;

class AddGoodsSearchCallback extends AsyncHttpResponseCallback {
	/**
	 * When true, a not-found failure on the first page switches to the empty layout; when false,
	 * the views are left as they are.
	 */
	private final boolean showEmptyOnMissing;

	AddGoodsSearchCallback(AddGoodsSearchActivity activity, Class entity,
			boolean showEmptyOnMissing) {
		super(entity);
		this.activity = activity;
		this.showEmptyOnMissing = showEmptyOnMissing;
	}

	final AddGoodsSearchActivity activity;

	@Override
	public void onSuccess(Object t) {
		ProductListBean bean = (ProductListBean) t;
		handleBean(bean);
	}

	public void handleBean(ProductListBean bean) {
		activity.updateRefreshTime();

		if ("0000".equals(bean.getResultCode())) {
			if (bean.getCount() > 0) {
				activity.noDataLayout.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
				List<ProductListItem> items = bean.getItem();
				activity.showItems(items);
			} else {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			}
		} else {
			Toast.makeText(activity, bean.getResultDesc(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onFailure(Throwable error) {
		activity.updateRefreshTime();
		super.onFailure(error);
	}

	@Override
	public void onResponeFailure(String desc) {
		activity.updateRefreshTime();
		// desc is checked as a substring of the fixed not-found literal, so either of the two
		// messages it holds takes this branch instead of the base class handling.
		if ("未找到数据未获取到数据".contains(desc)) {
			if (showEmptyOnMissing && activity.page == 1) {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			}
		} else {
			super.onResponeFailure(desc);
		}

	}

}
