/*
 * Closes the product editor once the server answers the delete request that
 * GoodsDeleteConfirmListener sent.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

/**
 * 回调处理，删除商品结果
 */
class GoodsDeleteCallback extends AsyncHttpResponseCallback {
	final GoodsDeleteConfirmListener listener;

	GoodsDeleteCallback(GoodsDeleteConfirmListener listener, Class<?> svrRespBeanType) {
		super(svrRespBeanType);
		this.listener = listener;
	}

	public void handleDeleteResult(BaseNetBean bean) {
		// Any response that reaches onSuccess, whatever its result code, sets RESULT_OK and
		// finishes the editor, so the caller can reload its list.
		listener.activity.setResult(Activity.RESULT_OK);
		listener.activity.finish();
	}

	@Override
	public void onSuccess(Object responseBean) {
		BaseNetBean bean = (BaseNetBean) responseBean;
		handleDeleteResult(bean);
	}
}
