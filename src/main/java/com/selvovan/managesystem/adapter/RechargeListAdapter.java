/*
 * Shows recharge totals per member category. On first use a row is inflated from the category
 * layout, and its three TextViews are cached in a RechargeListViewHolder set as the tag. Each
 * getView call writes the category name, the amount with 元 appended and the recharge count with 次
 * appended, all taken from the bean at that position.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ReportRechargeListBean.RechargeListBean;

import java.util.List;

/**
 * 充值记录列表适配器
 */
public class RechargeListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<RechargeListBean> items;

	public RechargeListAdapter(Context context, List<RechargeListBean> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	/**
	 * Only the reference changes here, so notifyDataSetChanged is still needed before the list
	 * redraws.
	 */
	public void setItems(List<RechargeListBean> items) {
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
		RechargeListViewHolder holder;
		// Inflation and view lookup run only when no recycled row is offered. Otherwise the tagged
		// holder is reused.
		if (convertView == null) {
			holder = new RechargeListViewHolder(this);
			convertView = inflater.inflate(R.layout.report_row_category, null);

			holder.categoryName = (TextView) convertView
					.findViewById(R.id.report_item_1);
			holder.amount = (TextView) convertView
					.findViewById(R.id.report_item_2);
			holder.num = (TextView) convertView
					.findViewById(R.id.report_item_3);
			convertView.setTag(holder);
		} else {
			holder = (RechargeListViewHolder) convertView.getTag();
		}

		RechargeListBean rechargeListBean = items.get(position);

		holder.categoryName.setText(rechargeListBean.getMemberCategoryName());
		// For example, an amount of 500 and a num of 4 render as "500元" and "4次".
		holder.amount.setText(rechargeListBean.getAmount() + "元");
		holder.num.setText(rechargeListBean.getNum() + "次");

		return convertView;
	}

}
