/*
 * Binds a list of consumption records to rows of the consume_record_item layout, each showing the
 * record's order id, pay status and amount. getView inflates a row only when no recycled view is
 * offered. It caches the row's three text views in a ConsumeListHolder stored as the view's tag,
 * and later binds read that holder back instead of searching the row again. setItems only swaps
 * the list reference, so rows change on the next bind, for example after notifyDataSetChanged.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ComsumeListBean;
import com.selvovan.managesystem.net.bean.response.ComsumeListBean.ComsumeListItem;

import java.util.List;

public class ConsumeListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<ComsumeListBean.ComsumeListItem> items;

	public ConsumeListAdapter(Context context,
			List<ComsumeListBean.ComsumeListItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	public List<ComsumeListBean.ComsumeListItem> getItems() {
		return items;
	}

	public void setItems(List<ComsumeListBean.ComsumeListItem> items) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ConsumeListHolder holder = null;
		if (convertView == null) {
			holder = new ConsumeListHolder(this);
			convertView = this.inflater
					.inflate(R.layout.consume_record_item, null);
			holder.orderIdView = ((TextView) convertView
					.findViewById(R.id.orderIdView));

			holder.statusView = ((TextView) convertView
					.findViewById(R.id.statusView));

			holder.amountView = ((TextView) convertView
					.findViewById(R.id.amountView));

			convertView.setTag(holder);
		} else {
			holder = (ConsumeListHolder) convertView.getTag();
		}

		// position indexes the current list directly, in step with getCount, which reads the same
		// list.
		ComsumeListItem item = this.items.get(position);
		holder.orderIdView.setText(item.getOrderId());
		holder.statusView.setText(item.getPayStatus());

		String orderAmount = item.getOrderAmount();
		// Only the exact string "0.00" is swapped for a fixed label; the match is on text, so "0"
		// or "0.0" are shown as given.
		if ("0.00".equals(orderAmount)) {
			holder.amountView.setText("计次消费");
		} else {
			holder.amountView.setText(orderAmount);
		}

		return convertView;
	}

}
