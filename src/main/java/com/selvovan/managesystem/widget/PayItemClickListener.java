/*
 * Turns a tap in PayMethodDialog's list into a choice: the tapped row's TimesPayItem is looked up,
 * the dialog closes, then the listener receives it.
 */
package com.selvovan.managesystem.widget;

import android.view.View;
import android.widget.AdapterView;

import com.selvovan.managesystem.net.bean.response.TimesPayBean;

class PayItemClickListener implements AdapterView.OnItemClickListener {
	
	final PayMethodDialog dialog;

	PayItemClickListener(PayMethodDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int item_index,
			long id) {
		// Positions match payItems because showPayItems builds the adapter's names from that list
		// in order.
		TimesPayBean.TimesPayItem item = dialog.payItems.get(item_index);
		dialog.dismiss();
		dialog.listener.onPaymentSelected(item);
	}
};
