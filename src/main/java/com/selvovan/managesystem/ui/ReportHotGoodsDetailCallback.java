/*
 * Fills the hot goods detail screen from a HotGoodsDetailBean. onSuccess casts the response, and
 * showDetail copies the product name, category, amount, number and stock of its single item into
 * the activity's text views.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.HotGoodsDetailBean;

class ReportHotGoodsDetailCallback extends AsyncHttpResponseCallback {

	final ReportHotGoodsDetailActivity activity;

	ReportHotGoodsDetailCallback(ReportHotGoodsDetailActivity activity, Class clazz) {
		super(clazz);
		this.activity = activity;
	}
	
	/**
	 * 渲染商品详情
	 * 
	 * @param bean
	 */
	public void showDetail(HotGoodsDetailBean bean) {

		// Unlike the list callbacks, no result code is checked here, and failures go to the base
		// class unchanged.
		activity.productNameText.setText(bean.getItem().getProductName());
		activity.categoryNameText.setText(bean.getItem().getProductCategoryName());
		activity.amountText.setText(bean.getItem().getAmount());
		activity.numText.setText(bean.getItem().getNum());
		activity.stockText.setText(bean.getItem().getStock());

	}
	
	@Override
	public void onSuccess(Object data) {
		showDetail((HotGoodsDetailBean) data);
	}
}
