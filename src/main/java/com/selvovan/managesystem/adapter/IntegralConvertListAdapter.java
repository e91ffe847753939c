/*
 * Shows integral exchange records: member name, gift name and integral, in the three-column report
 * layout. Rows are inflated once and keep an IntegralConvertViewHolder as their tag. getView
 * reuses the cached views and rewrites all three from the bean at the requested position. getItems
 * and setItems give direct access to the list reference the adapter reads from, so changes made
 * through either are seen on the next redraw.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ReportIntegralConvertListBean.IntegralConvertListBean;

import java.util.List;

/**
 * 积分兑换列表适配器
 */
public class IntegralConvertListAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private List<IntegralConvertListBean> items;

	public IntegralConvertListAdapter(Context context, List<IntegralConvertListBean> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	

	/**
	 * Returns the adapter's own list, not a copy, so edits to it change what the ListView shows
	 * after notifyDataSetChanged.
	 */
	public List<IntegralConvertListBean> getItems() {
		return items;
	}

	/**
	 * Does not refresh the view by itself. notifyDataSetChanged must follow.
	 */
	public void setItems(List<IntegralConvertListBean> items) {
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
		IntegralConvertViewHolder holder;
		// For a recycled row the cached holder is read back from the tag instead of searching the
		// view tree again.
		if (convertView == null) {
			holder = new IntegralConvertViewHolder(this);
			convertView = inflater.inflate(R.layout.report_row_3_items, null);

			holder.memberName = (TextView) convertView.findViewById(R.id.report_item_1);
			holder.giftName = (TextView) convertView.findViewById(R.id.report_item_2);
			holder.integral = (TextView) convertView.findViewById(R.id.report_item_3);
			convertView.setTag(holder);
		} else {
			holder = (IntegralConvertViewHolder) convertView.getTag();
		}

		// position is below getCount, so the index stays inside the current list.
		IntegralConvertListBean bean = items.get(position);

		holder.memberName.setText(bean.getMemberName());
		holder.giftName.setText(bean.getGiftName());
		holder.integral.setText(bean.getIntegral());

		return convertView;
	}

}
