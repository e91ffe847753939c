/*
 * Shows ranked product entries with their sales amount and count. On first use a row is inflated
 * from the rank layout, and its three TextViews are cached in a HotListViewHolder set as the
 * view's tag. Every getView call reads the HotListBean at that position from the caller's list and
 * writes the name, the amount with a 元 suffix and the count with a 个 suffix.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ReportHotListBean.HotListBean;

import java.util.List;

/**
 * 热点信息适配器
 */
public class HotListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<HotListBean> items;

	public HotListAdapter(Context context, List<HotListBean> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	/**
	 * The list is not copied and no observer is notified, so follow with notifyDataSetChanged.
	 */
	public void setItems(List<HotListBean> items) {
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
		HotListViewHolder holder;
		// Only a brand-new row needs inflating. A recycled one already holds its cached views in
		// the tag.
		if (convertView == null) {
			holder = new HotListViewHolder(this);
			convertView = inflater.inflate(R.layout.report_row_rank, null);

			holder.productName = (TextView) convertView
					.findViewById(R.id.report_item_1);
			holder.amount = (TextView) convertView
					.findViewById(R.id.report_item_2);
			holder.num = (TextView) convertView
					.findViewById(R.id.report_item_3);
			convertView.setTag(holder);
		} else {
			holder = (HotListViewHolder) convertView.getTag();
		}

		HotListBean hotListBean = items.get(position);

		holder.productName.setText(hotListBean.getProductName());
		// For example, an amount of 120 and a count of 3 show as "120元" and "3个".
		holder.amount.setText(hotListBean.getAmount() + "元");
		holder.num.setText(hotListBean.getNum() + "个");

		return convertView;
	}

}
