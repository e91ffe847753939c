/*
 * Keeps a ProductListAdapter2's selected-product set in step with one row's checkbox, and updates
 * the shared total view colour and cart icon to show whether anything is selected. The look
 * depends only on whether the set is empty after the change. Unchecking the second of two checked
 * rows leaves one selected and keeps the orange colour; unchecking the last returns the plain
 * cart.
 */
package com.selvovan.managesystem.adapter;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ProductListBean.ProductListItem;

class ProductCheckListener implements OnCheckedChangeListener {

	private final ProductListItem item;
	final ProductListAdapter2 adapter;

	ProductCheckListener(ProductListAdapter2 adapter, ProductListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// A set, so adding an already selected item leaves it unchanged.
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
