/*
 * Shows lost-customer entries as member card and date. Each new row is inflated from the two-item
 * report layout, and its TextViews report_item_1 and report_item_3 are cached in a
 * LossListViewHolder tag. getView rebinds both from the item at that position in the caller's
 * list, which getItems exposes and setItems replaces.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ReportLossListBean.LossListItem;

import java.util.List;

/**
 * 流失客户列表适配器
 */
public class LossListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<LossListItem> items;

	public LossListAdapter(Context context, List<LossListItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	public List<LossListItem> getItems() {
		return items;
	}

	/**
	 * After replacing the list, call notifyDataSetChanged so getCount and the rows reflect it.
	 */
	public void setItems(List<LossListItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LossListViewHolder holder;
		// The holder is created and tagged only once per inflated row, and later calls recover it
		// with getTag.
		if (convertView == null) {
			holder = new LossListViewHolder(this);
			convertView = inflater.inflate(R.layout.report_row_2_items, null);

			holder.memberCard = (TextView) convertView.findViewById(R.id.report_item_1);
			holder.date = (TextView) convertView.findViewById(R.id.report_item_3);
			convertView.setTag(holder);
		} else {
			holder = (LossListViewHolder) convertView.getTag();
		}

		LossListItem item = items.get(position);

		// Both cached fields are rewritten on every call, so a reused row shows only the current
		// item.
		holder.memberCard.setText(item.getMemberCard());
		holder.date.setText(item.getDate());

		return convertView;
	}

}
