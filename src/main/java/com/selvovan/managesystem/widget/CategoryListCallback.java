/*
 * Fills the category pick dialog from the server's category list reply. A non-empty list shows the
 * dialog, lists each item's Name and attaches a CategoryItemClickListener over the same list. An
 * empty or null list, or a failure whose message is contained in a fixed no-data text, reports a
 * cancel to the caller instead, and the dialog is never shown.
 */
package com.selvovan.managesystem.widget;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ProductCategoryBean;
import com.selvovan.managesystem.net.bean.response.ProductCategoryBean.Item;

import java.util.ArrayList;
import java.util.List;

class CategoryListCallback extends AsyncHttpResponseCallback {
	final CategoryPickDialog dialog;
	CategoryListCallback(CategoryPickDialog dialog ,Class clas) {
		super(clas);
		this.dialog = dialog;
	}

	public void showCategories(ProductCategoryBean bean) {

		List<Item> items = bean.Item;
		if (items == null || items.isEmpty()) {
			dialog.callback.onCancel();
			return;
		}
		// The dialog is shown only on this path, so an empty reply ends with onCancel and no
		// visible dialog.
		dialog.show();
		List<String> cNames = new ArrayList<String>();
		for (Item c : items) {
			cNames.add(c.Name);
		}
		// The list view exists here because CategoryPickDialog built its content view before
		// sending the request.
		ListView lv = (ListView) dialog.findViewById(R.id.list);
		lv.setAdapter(new ArrayAdapter<String>(dialog.context, R.layout.list_item, R.id.text, cNames));
		lv.setOnItemClickListener(new CategoryItemClickListener(this,items));

	}

	@Override
	public void onResponeFailure(String error) {
		// 没有数据时按取消处理
		if ("未找到数据未获取到数据".contains(error)) {
			dialog.callback.onCancel();
		} else {
			// Every other failure is left to the base class handling.
			super.onResponeFailure(error);
		}
	}
	
	@Override
	public void onSuccess(Object response) {
		showCategories((ProductCategoryBean) response);
	}
}
