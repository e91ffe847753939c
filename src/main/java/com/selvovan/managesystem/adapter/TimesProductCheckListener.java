/*
 * Keeps a TimesProductAdapter's selected set in step with one row's checkbox, adding the row's
 * product when checked and removing it when unchecked. Afterward it shows orange text and the
 * selected cart icon while the set is non-empty, and the plain colour and cart once it is empty.
 * The look therefore reflects the choices in all rows, not only this one.
 */
package com.selvovan.managesystem.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.TimesProductListBean.TimesProductListItem;

class TimesProductCheckListener implements OnCheckedChangeListener {

	private final TimesProductListItem item;
	final TimesProductAdapter adapter;

	TimesProductCheckListener(TimesProductAdapter adapter,
			TimesProductListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.selectedItems.add(item);
		} else {
			adapter.selectedItems.remove(item);
		}
		if (adapter.selectedItems.size() > 0) {
			adapter.totalView.setTextColor(adapter.context.getResources()
					.getColor(R.color.orange));
			adapter.iconView
					.setBackgroundResource(R.drawable.shopping_cart_selected);
		} else {
			adapter.totalView.setTextColor(adapter.context.getResources()
					.getColor(R.color.settings_txt));
			adapter.iconView.setBackgroundResource(R.drawable.shopping_cart);
		}
	}
}
