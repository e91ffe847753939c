/*
 * Handles a product-list reply for AddGoodsActivity, and every outcome first updates the refresh
 * time. A "0000" reply with items shows the list. A zero count shows the empty view, and so does a
 * "no data" reply when showEmptyOnMissing allows it. Other failures go to the base class.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ProductListBean;

/**
 * Handles the product list pages of AddGoodsActivity and switches between the list and the empty
 * view.
 */
class ProductListCallback extends AsyncHttpResponseCallback {
	/**
	 * When false, a "no data" reply leaves the current list and empty view as they are.
	 */
	private final boolean showEmptyOnMissing;

	ProductListCallback(AddGoodsActivity activity, Class entity,
			boolean showEmptyOnMissing) {
		super(entity);
		this.activity = activity;
		this.showEmptyOnMissing = showEmptyOnMissing;
	}

	final AddGoodsActivity activity;

	@Override
	public void onSuccess(Object t) {
		handleBean((ProductListBean) t);
	}

	public void handleBean(ProductListBean bean) {
		activity.updateRefreshTime();

		// Other result codes change nothing beyond the refresh time.
		if ("0000".equals(bean.getResultCode())) {
			// A count of zero shows the empty layout and hides the list.
			if (bean.getCount() > 0) {
				activity.noDataLayout.setVisibility(View.GONE);
				activity.listView.setVisibility(View.VISIBLE);
				activity.showItems(bean.getItem());
			} else {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			}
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
		// Matches either phrase of the joined text, as in NoticeResponseCallback, and such a reply
		// is never reported as an error.
		if ("未找到数据未获取到数据".contains(desc)) {
			if (showEmptyOnMissing) {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			}
		} else {
			super.onResponeFailure(desc);
		}
	}

}
