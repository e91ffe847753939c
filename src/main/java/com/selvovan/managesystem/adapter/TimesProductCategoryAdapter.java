/*
 * Shows times-card products as read-only rows with name, total-and-used count and category name,
 * without selection or quantity controls. Row views are inflated once and cached in a
 * TimesProductCategoryHolder stored as the row tag. setItems swaps the list reference that
 * getCount and getView read, so the rows follow it on their next bind.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.TimesProductListBean;
import com.selvovan.managesystem.net.bean.response.TimesProductListBean.TimesProductListItem;

import java.util.List;

/**
 * <pre>
 * 该适配器用于次卡商品列表
 * </pre>
 */
public class TimesProductCategoryAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<TimesProductListBean.TimesProductListItem> items;

	public TimesProductCategoryAdapter(Context context,
			List<TimesProductListBean.TimesProductListItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	public List<TimesProductListBean.TimesProductListItem> getItems() {
		return items;
	}

	public void setItems(List<TimesProductListBean.TimesProductListItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the product itself; its id is simply the position.
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TimesProductCategoryHolder holder = null;
		if (convertView == null) {
			holder = new TimesProductCategoryHolder(this);
			convertView = this.inflater.inflate(
					R.layout.times_product_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.nameView);
			holder.timesView = (TextView) convertView.findViewById(R.id.timesView);
			holder.categoryView = (TextView) convertView.findViewById(R.id.categoryView);

			convertView.setTag(holder);
		} else {
			holder = (TimesProductCategoryHolder) convertView.getTag();
		}

		TimesProductListItem item = this.items.get(position);
		holder.nameView.setText(item.getProductName());
		// Total then used, joined by a slash, so 12 total and 5 used reads "12/5".
		holder.timesView.setText(new StringBuilder(String
				.valueOf(item.getTatolTimes())).append("/")
				.append(item.getUseTimes()).toString());
		holder.categoryView.setText(item.getProductCategoryName());

		return convertView;
	}
}
