/*
 * Dialog that lets the user pick a payment method fetched from the server. The constructor sends
 * the GET request at once, with a progress message, and PayItemsCallback later stores the items
 * and calls showPayItems. That shows the dialog, which runs onCreate to set the layout and title,
 * then fills the list with each item's Payment name and attaches PayItemClickListener, which hands
 * the chosen item to the PaymentSelectListener.
 */
package com.selvovan.managesystem.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.TimesPayBean;

import java.util.ArrayList;
import java.util.List;

public class PayMethodDialog extends Dialog {

	Context context;
	PaymentSelectListener listener;
	private ListView listView;
	List<TimesPayBean.TimesPayItem> payItems;

	public PayMethodDialog(Context context, int themeResId,
			PaymentSelectListener listener) {
		super(context, themeResId);
		this.context = context;
		this.listener = listener;

		BaseNetEntity entity = new BaseNetEntity();
		entity.sendGetParams(context, "正在获取支付方式", true, new PayItemsCallback(
				this, TimesPayBean.class), null, ApiUrls.GET_TIMES_PAY);
	}

	public void showPayItems() {
		// With no items, nothing is listed and the dialog is not shown here.
		if (payItems == null || payItems.isEmpty()) {
			return;
		}
		final List<String> paymentNames = new ArrayList<String>();
		for (TimesPayBean.TimesPayItem item : payItems) {
			paymentNames.add(item.Payment);
		}

		// The layout is set in onCreate, which the first show runs, so showing must come before
		// the list view is looked up.
		this.show();
		listView = (ListView) this.findViewById(R.id.second_level);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
				R.layout.textview_cell, R.id.name, paymentNames);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new PayItemClickListener(this));
	}

	/**
	 * Runs onCreate directly with an empty Bundle, setting the layout and title again.
	 */
	public void reload() {
		this.onCreate(new Bundle());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list_dialog);

		TextView textView = (TextView) this.findViewById(R.id.title);
		textView.setText("请选择支付方式");

	}
}
