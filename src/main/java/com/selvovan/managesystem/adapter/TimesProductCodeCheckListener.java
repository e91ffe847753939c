/*
 * Records one times-card row's check state in its adapter. When checked, it puts the code with
 * this item into checkedCodes and appends the item to selectedItems; when unchecked, it removes
 * both. For two rows sharing a code, unchecking either removes the code's entry, so getView then
 * shows both as unchecked.
 */
package com.selvovan.managesystem.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.selvovan.managesystem.net.bean.response.TimesProductListBean.TimesProductListItem;

class TimesProductCodeCheckListener implements OnCheckedChangeListener {
	final TimesProductCodeAdapter adapter;
	private final String productCode;
	private final int position;
	private final TimesProductListItem item;

	TimesProductCodeCheckListener(TimesProductCodeAdapter adapter,
			String productCode, int position, TimesProductListItem item) {
		this.adapter = adapter;
		this.productCode = productCode;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.checkedCodes.put(this.productCode, this.item);
			adapter.selectedItems.add(item);
		} else {
			adapter.checkedCodes.remove(this.productCode);
			adapter.selectedItems.remove(item);
		}
	}
}
