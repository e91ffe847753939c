/*
 * Shows refund records: member card, refund amount and refund date. A row is inflated from the
 * three-column report layout the first time and keeps a RefundListViewHolder as its tag. Each
 * getView call copies the three values of the item at that position into the cached views.
 * getItems hands out the backing list itself, and setItems swaps it.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ReportRefundListBean.RefundListItem;

import java.util.List;

/**
 * 退货记录列表适配器
 */
public class RefundListAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private List<RefundListItem> items;

	public RefundListAdapter(Context context, List<RefundListItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	

	/**
	 * Returns the live list the adapter reads from, not a copy.
	 */
	public List<RefundListItem> getItems() {
		return items;
	}

	/**
	 * No observer is notified, so call notifyDataSetChanged after swapping.
	 */
	public void setItems(List<RefundListItem> items) {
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
		RefundListViewHolder holder;
		// The tag set at inflation is what lets recycled rows reach their views without
		// findViewById.
		if (convertView == null) {
			holder = new RefundListViewHolder(this);
			convertView = inflater.inflate(R.layout.report_row_3_items, null);

			holder.memberCard = (TextView) convertView.findViewById(R.id.report_item_1);
			holder.refundAmount = (TextView) convertView.findViewById(R.id.report_item_2);
			holder.refundDate = (TextView) convertView.findViewById(R.id.report_item_3);
			convertView.setTag(holder);
		} else {
			holder = (RefundListViewHolder) convertView.getTag();
		}

		RefundListItem item = items.get(position);

		holder.memberCard.setText(item.getMemberCard());
		// The refund amount is written as returned, with no unit appended.
		holder.refundAmount.setText(item.getRefundAmount());
		holder.refundDate.setText(item.getRefundDate());

		return convertView;
	}

}
