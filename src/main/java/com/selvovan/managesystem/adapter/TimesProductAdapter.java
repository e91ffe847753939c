/*
 * Lists times-card products for selection, each row showing the name, total and used counts, a
 * quantity stepper and a checkbox. Selected products live in a set that TimesProductCheckListener
 * updates. That listener also recolours the caller's total view and cart icon when the set turns
 * empty or non-empty. Rows are inflated once with their views cached in a TimesProductHolder, and
 * each getView rebinds the stepper and the checkbox to the row's current item.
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
import com.selvovan.managesystem.net.bean.response.TimesProductListBean.TimesProductListItem;
import com.selvovan.managesystem.widget.PlusMinusView;
import com.selvovan.managesystem.widget.ValueChangeListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TimesProductAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	private List<TimesProductListItem> items;
	private ValueChangeListener quantityListener;
	TextView totalView;
	/**
	 * Selection survives scrolling because each bind reads the checked state from this set instead
	 * of from the recycled checkbox.
	 */
	Set<TimesProductListItem> selectedItems = new HashSet<TimesProductListItem>();
	ImageView iconView;

	public TimesProductAdapter(Context context, ImageView iconView,
			TextView totalView, List<TimesProductListItem> items,
			ValueChangeListener quantityListener) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
		this.quantityListener = quantityListener;
		this.totalView = totalView;
		this.iconView = iconView;
	}

	public List<TimesProductListItem> getItems() {
		return items;
	}

	/**
	 * The selection set is left untouched when the list is swapped.
	 */
	public void setItems(List<TimesProductListItem> items) {
		this.items = items;
	}

	/**
	 * Returns the live set, so changes made by the caller appear in the rows the next time they
	 * are bound.
	 */
	public Set<TimesProductListItem> getSelectedItems() {
		return selectedItems;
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
		TimesProductHolder holder = null;
		if (convertView == null) {
			holder = new TimesProductHolder(this);
			convertView = inflater.inflate(R.layout.product_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.nameView);
			holder.ratioView = (TextView) convertView
					.findViewById(R.id.timesView);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox);
			holder.quantityView = (PlusMinusView) convertView
					.findViewById(R.id.quantityTextView);
			convertView.setTag(holder);
		} else {
			holder = (TimesProductHolder) convertView.getTag();
		}

		final TimesProductListItem item = items.get(position);

		holder.nameView.setText(item.getProductName());
		// Total comes first, then used, joined by a slash: 10 total and 3 used reads "10/3".
		holder.ratioView.setText(new StringBuilder(String.valueOf((item
				.getTatolTimes()))).append("/").append(item.getUseTimes())
				.toString());
		holder.quantityView.setChangeListener(quantityListener);
		// setValue takes the row position and setNumber the item's cosumeTimes; both are reset on
		// every bind since a recycled stepper still holds its previous row's values.
		holder.quantityView.setValue(position);
		holder.quantityView.setNumber(item.cosumeTimes);
		// The listener left from the row's previous use is dropped before the box is set, so
		// setting it does not change the previous item's selection.
		holder.checkBox.setOnCheckedChangeListener(null);
		if (selectedItems.contains(item)) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}
		// A fresh listener bound to this row's item.
		holder.checkBox
				.setOnCheckedChangeListener(new TimesProductCheckListener(this,
						item));
		return convertView;
	}

}
