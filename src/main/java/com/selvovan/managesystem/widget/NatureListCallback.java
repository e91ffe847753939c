/*
 * Fills the nature select dialog from the server reply. Each item's name becomes a row, the dialog
 * is shown, and a NatureItemClickListener maps taps back to the items.
 */
package com.selvovan.managesystem.widget;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ProductNatureBean;
import com.selvovan.managesystem.net.bean.response.ProductNatureBean.ProductItem;

import java.util.ArrayList;
import java.util.List;

class NatureListCallback extends AsyncHttpResponseCallback {
	final NatureSelectDialog dialog;
	NatureListCallback(NatureSelectDialog dialog, Class clas) {
		super(clas);
		this.dialog = dialog;
	}

	public void showNatures(ProductNatureBean bean) {

		// Unlike the category and gift lists, there is no empty check here, so an empty reply
		// still shows the dialog, with no rows.
		List<ProductItem> items = bean.getItem();
		List<String> cNames = new ArrayList<String>();
		for (ProductItem c : items) {
			cNames.add(c.getName());
		}
		dialog.show();
		ListView lv = (ListView) dialog.findViewById(R.id.list);
		lv.setAdapter(new ArrayAdapter<String>(dialog.context, R.layout.list_item, R.id.text, cNames));
		lv.setOnItemClickListener(new NatureItemClickListener(this,items));
	}
	/**
	 * No failure override exists here, so every failure goes to the base class handling.
	 */
	@Override
	public void onSuccess(Object response) {
		showNatures((ProductNatureBean) response);
	}
}
