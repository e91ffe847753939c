/*
 * Shows a ranking of regular members by amount. A new row is inflated from the rank layout, and
 * its three TextViews are cached in a ReliableListViewHolder stored as the tag. On every getView
 * call the bean at that position supplies the member name, the amount suffixed with 元, and the
 * member category name.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ReportReliableListBean.ReliableListBean;

import java.util.List;

/**
 * 忠诚顾客列表适配器
 */
public class ReliableListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<ReliableListBean> items;

	public ReliableListAdapter(Context context, List<ReliableListBean> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	/**
	 * Replaces the list reference only. The ListView refreshes after notifyDataSetChanged.
	 */
	public void setItems(List<ReliableListBean> items) {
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
		ReliableListViewHolder holder;
		// Recycled rows skip inflation and reuse the holder already attached as the tag.
		if (convertView == null) {
			holder = new ReliableListViewHolder(this);
			convertView = inflater.inflate(R.layout.report_row_rank, null);

			holder.memberName = (TextView) convertView
					.findViewById(R.id.report_item_1);
			holder.amount = (TextView) convertView
					.findViewById(R.id.report_item_2);
			holder.categoryName = (TextView) convertView
					.findViewById(R.id.report_item_3);
			convertView.setTag(holder);
		} else {
			holder = (ReliableListViewHolder) convertView.getTag();
		}

		ReliableListBean reliableListBean = items.get(position);

		holder.memberName.setText(reliableListBean.getMemberName());
		// For example, an amount of 880 renders as "880元". The other two fields are written
		// unchanged.
		holder.amount.setText(reliableListBean.getAmount() + "元");
		holder.categoryName.setText(reliableListBean.getMemberCategoryName());

		return convertView;
	}

}
