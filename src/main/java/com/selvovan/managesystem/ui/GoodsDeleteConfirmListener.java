/*
 * Sends the delete request for the product open in the editor once the user confirms.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmCallback;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.DelGoodsBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

/**
 * 确定删除商品
 */
class GoodsDeleteConfirmListener implements ConfirmCallback {
	final GoodsSingleActivity activity;

	GoodsDeleteConfirmListener(GoodsSingleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		BaseNetEntity netEntity = new BaseNetEntity();
		DelGoodsBean bean = new DelGoodsBean();
		// productId is the id of the product loaded into the editor; it is the only field the
		// request carries.
		bean.Id = activity.productId;
		// Posts the bean as JSON to DEL_PRODUCT with the text "正在删除", and GoodsDeleteCallback
		// closes the editor when the reply arrives.
		netEntity.sendPostJson(activity, "正在删除", true,
				new GoodsDeleteCallback(this, BaseNetBean.class), bean,
				ApiUrls.DEL_PRODUCT);
	}
}
