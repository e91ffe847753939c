/*
 * Fills TimesProductDialog from the server's product list reply. A non-empty list shows the
 * dialog, lists each item's ProductName and attaches a TimesProductClickListener over the same
 * list. A null or empty list, or a failure whose message is contained in a fixed no-data text,
 * calls the dialog listener's onCancel, and the dialog stays hidden.
 */
package com.selvovan.managesystem.widget;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.TimesProductsBean;
import com.selvovan.managesystem.net.bean.response.TimesProductsBean.Item;

import java.util.ArrayList;
import java.util.List;

class TimesProductsCallback extends AsyncHttpResponseCallback {
	final TimesProductDialog dialog;

	TimesProductsCallback(TimesProductDialog dialog ,Class clas) {
		super(clas);
		this.dialog = dialog;
	}

	public void showProducts(TimesProductsBean bean) {

		List<Item> items = bean.Item;
		if (items == null || items.isEmpty()) {
			dialog.listener.onCancel();
			return;
		}
		// The dialog is shown only after the empty check, so an empty reply ends with onCancel and
		// no visible dialog.
		dialog.show();
		List<String> cNames = new ArrayList<String>();
		for (Item c : items) {
			cNames.add(c.ProductName);
		}
		ListView lv = (ListView) dialog.findViewById(R.id.list);
		lv.setAdapter(new ArrayAdapter<String>(dialog.context, R.layout.list_item, R.id.text, cNames));
		lv.setOnItemClickListener(new TimesProductClickListener(this,items));

	}

	@Override
	public void onResponeFailure(String error) {
		// 没有数据时按取消处理
		if ("未找到数据未获取到数据".contains(error)) {
			dialog.listener.onCancel();
		} else {
			// Every other failure is left to the base class handling.
			super.onResponeFailure(error);
		}
	}
	
	@Override
	public void onSuccess(Object response) {
		showProducts((TimesProductsBean) response);
	}
}
