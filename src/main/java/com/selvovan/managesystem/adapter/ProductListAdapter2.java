/*
 * Lists products with name, price, stock, a quantity stepper and a selection checkbox, and keeps
 * the selection in a set shared with ProductCheckListener. The caller passes in the cart icon and
 * the total text view, which the check listener recolours whenever the selection turns empty or
 * non-empty. Rows are inflated once with their views cached in a ProductListHolder. Each getView
 * rebinds the stepper and the checkbox to the row's current item.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ProductListBean.ProductListItem;
import com.selvovan.managesystem.widget.PlusMinusView;
import com.selvovan.managesystem.widget.ValueChangeListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProductListAdapter2 extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	private List<ProductListItem> items;
	private ValueChangeListener quantityListener;
	TextView totalView;
	/**
	 * Selection survives scrolling because each bind reads the checked state from here, not from
	 * the recycled checkbox; membership follows the item's equals and hashCode.
	 */
	Set<ProductListItem> selectedItems = new HashSet<ProductListItem>();
	ImageView iconView;

	public ProductListAdapter2(Context context, ImageView iconView,
			TextView totalView, List<ProductListItem> items,
			ValueChangeListener quantityListener) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
		this.quantityListener = quantityListener;
		this.totalView = totalView;
		this.iconView = iconView;
	}

	public List<ProductListItem> getItems() {
		return items;
	}

	/**
	 * Replaces the list but leaves selectedItems as is, so products chosen from the old list stay
	 * in the set until removed.
	 */
	public void setItems(List<ProductListItem> items) {
		this.items = items;
	}

	/**
	 * Returns the live set rather than a copy, so changes made by the caller appear in the rows
	 * the next time they are bound.
	 */
	public Set<ProductListItem> getSelectedItems() {
		return this.selectedItems;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ProductListHolder holder = null;
		if (convertView == null) {
			holder = new ProductListHolder(this);
			convertView = this.inflater.inflate(R.layout.product_list_item2,
					null);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.nameView);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.priceView);
			holder.stockView = (TextView) convertView
					.findViewById(R.id.stockView);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox);
			holder.quantityView = (PlusMinusView) convertView
					.findViewById(R.id.quantityTextView);
			convertView.setTag(holder);
		} else {
			holder = (ProductListHolder) convertView.getTag();
		}

		final ProductListItem item = items.get(position);

		holder.nameView.setText(item.getProductName());
		holder.priceView.setText(new StringBuilder().append(
				item.getSalesPrice()).toString());
		holder.stockView.setText(new StringBuilder().append(
				item.getProductStocks()).toString());
		holder.quantityView.setChangeListener(quantityListener);
		// setValue receives the row position and setNumber the item's num; both are set on every
		// bind because a recycled stepper still holds another row's values.
		holder.quantityView.setValue(position);
		holder.quantityView.setNumber(item.num);
		// The listener left on a recycled row belongs to its previous item; it is dropped before
		// the box is set, so setting it does not change that item's selection.
		holder.checkBox.setOnCheckedChangeListener(null);
		if (selectedItems.contains(item)) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		// Binds a listener to this row's item.
		holder.checkBox.setOnCheckedChangeListener(new ProductCheckListener(
				this, item));
		return convertView;
	}

}
