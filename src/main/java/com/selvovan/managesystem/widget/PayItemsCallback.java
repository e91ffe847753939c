/*
 * Network callback for PayMethodDialog's request: on success it stores the response's Item list in
 * the dialog, fills the list and shows the dialog.
 */
package com.selvovan.managesystem.widget;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.TimesPayBean;

class PayItemsCallback extends AsyncHttpResponseCallback {


	final PayMethodDialog dialog;

	PayItemsCallback(PayMethodDialog dialog, Class clazz) {
		super(clazz);
		this.dialog = dialog;
	}

	public void onPayItemsLoaded(TimesPayBean bean) {
		this.dialog.payItems = bean.Item;
		this.dialog.showPayItems();
		// Shows the dialog even when the list is empty, because showPayItems returns before
		// showing in that case.
		dialog.show();
	}

	@Override
	public void onSuccess(Object bean) {
		this.onPayItemsLoaded((TimesPayBean) bean);
	}

}
