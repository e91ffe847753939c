/*
 * Network callback for ShopSelectDialog: on success it takes each shop's store name, shows the
 * dialog, then fills its list view and attaches ShopItemClickListener with the full item list.
 */
package com.selvovan.managesystem.widget;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetShopsBean;

import java.util.ArrayList;
import java.util.List;

class ShopsCallback extends AsyncHttpResponseCallback {


	final ShopSelectDialog dialog;

	ShopsCallback(ShopSelectDialog dialog, Class clazz) {
		super(clazz);
		this.dialog = dialog;
	}

	public void onShopsLoaded(GetShopsBean bean) {
		List<GetShopsBean.Items> items = bean.getItem();
		final List<String> shopNames = new ArrayList<String>();
		for (GetShopsBean.Items item : items) {
			shopNames.add(item.getStoreName());
		}
		// Showing first makes sure onCreate has set the layout before the list view is looked up.
		dialog.show();
		ListView listView = (ListView) dialog.findViewById(R.id.second_level);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				dialog.context, R.layout.textview_cell, R.id.name, shopNames);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new ShopItemClickListener(this, items));
	}

	@Override
	public void onSuccess(Object bean) {
		this.onShopsLoaded((GetShopsBean) bean);
	}
}
