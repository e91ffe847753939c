/*
 * Handles the reply to a modify-category request sent by ProductCategorySaveListener, casting it
 * to BaseNetBean.
 */
package com.selvovan.managesystem.widget;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class ModifyProductCategoryCallback extends AsyncHttpResponseCallback {
	final ProductCategorySaveListener owner;
	ModifyProductCategoryCallback(ProductCategorySaveListener owner ,Class clas) {
		super(clas);
		this.owner = owner;
	}
	public void handleResult(BaseNetBean bean){
		// Only result code "0000" closes the edit dialog and tells its completion callback; any
		// other code does nothing here.
		if ("0000".equals(bean.getResultCode())) {
			owner.dialog.dismiss();
			owner.dialog.callback.onComplete();
		}
	}
	@Override
	public void onSuccess(Object response) {
		handleResult((BaseNetBean) response);
	}
}
