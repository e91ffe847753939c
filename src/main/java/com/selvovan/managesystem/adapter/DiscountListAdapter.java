/*
 * Binds member discount entries to rows showing a category name and its discount. Unlike the other
 * list adapters here, getItem returns the actual entry and getItemId returns the position, so
 * click listeners can read the entry back. Rows are inflated once and then reused through a
 * DiscountViewHolder tag. The list can be swapped with setItems, but the caller must trigger the
 * refresh.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.MemberDiscountListBean.DiscountListItem;

import java.util.List;

public class DiscountListAdapter extends BaseAdapter {

	private Context context;
	private List<DiscountListItem> items;
	private LayoutInflater inflater;

	public DiscountListAdapter(Context context, List<DiscountListItem> items) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	/**
	 * @return the items
	 */
	public List<DiscountListItem> getItems() {
		return items;
	}

	/**
	 * @param items
	 *            the items to set
	 */
	public void setItems(List<DiscountListItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// items must be non-null, or this throws.
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		DiscountViewHolder holder;

		// Create a layout for your item.
		if (view == null) {
			holder = new DiscountViewHolder(this);
			view = inflater.inflate(R.layout.fragment_discountlist_item, null);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.discountView = (TextView) view.findViewById(R.id.discount);

			view.setTag(holder);
		} else {
			// The view is recycled, so its cached holder is reused instead of searching the layout
			// again.
			holder = (DiscountViewHolder) view.getTag();
		}

		DiscountListItem item = items.get(i);

		holder.nameView.setText(item.getMemberCategoryName());
		// String concatenation turns the discount into text, so setText never receives a bare
		// number.
		holder.discountView.setText(item.getDiscount() + "");

		return view;
	}
}
