/*
 * Shows delay records as rows of a ListView. Each new row inflates the three-column report layout
 * once and caches its three TextViews in a DelayListViewHolder stored as the view's tag. Every
 * getView call then writes the member card, due date and handle date of the item at that position.
 * The adapter keeps the caller's list by reference, so the row count and the contents follow
 * whatever list is current.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ReportDelayListBean.DelayListItem;

import java.util.List;

/**
 * 延期记录列表适配器
 */
public class DelayListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<DelayListItem> items;

	public DelayListAdapter(Context context, List<DelayListItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	public List<DelayListItem> getItems() {
		return items;
	}

	/**
	 * Swaps the list reference without notifying observers, so call notifyDataSetChanged
	 * afterwards or the ListView keeps drawing the old rows.
	 */
	public void setItems(List<DelayListItem> items) {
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
		DelayListViewHolder holder;
		// A recycled row already carries its holder as tag, so the findViewById lookups run only
		// for freshly inflated rows.
		if (convertView == null) {
			holder = new DelayListViewHolder(this);
			convertView = inflater.inflate(R.layout.report_row_3_items, null);

			holder.memberCard = (TextView) convertView
					.findViewById(R.id.report_item_1);
			holder.dueDate = (TextView) convertView
					.findViewById(R.id.report_item_2);
			holder.handleDate = (TextView) convertView
					.findViewById(R.id.report_item_3);
			convertView.setTag(holder);
		} else {
			holder = (DelayListViewHolder) convertView.getTag();
		}

		DelayListItem item = items.get(position);

		// All three fields are overwritten on each call, so a reused row never shows text left
		// from its previous item.
		holder.memberCard.setText(item.getMemberCard());
		holder.dueDate.setText(item.getDueDate());
		holder.handleDate.setText(item.getHandleDate());

		return convertView;
	}

}
