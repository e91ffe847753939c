/*
 * Shows card-issuing totals per member category. Each new row is inflated from the category layout
 * and keeps a RunCardViewHolder tag with its three TextViews. getView fills the category name, the
 * amount with 元 appended and the number of cards with 张 appended, from the bean at that position
 * in the caller's list.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ReportRunCardListBean.RunCardListBean;

import java.util.List;

/**
 * 办卡记录列表适配器
 */
public class RunCardListAdapter extends BaseAdapter {
	
	private Context context;
	private LayoutInflater inflater;
	private List<RunCardListBean> items;

	public RunCardListAdapter(Context context, List<RunCardListBean> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	/**
	 * notifyDataSetChanged must follow, since only the reference is changed.
	 */
	public void setItems(List<RunCardListBean> items) {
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
		RunCardViewHolder holder;
		if (convertView == null) {
			// Only a freshly inflated row needs its views looked up. Reused rows read the holder
			// back from the tag.
			holder = new RunCardViewHolder(this);
			convertView = inflater.inflate(R.layout.report_row_category, null);

			holder.categoryName = (TextView) convertView.findViewById(R.id.report_item_1);
			holder.amount = (TextView) convertView.findViewById(R.id.report_item_2);
			holder.num = (TextView) convertView.findViewById(R.id.report_item_3);
			convertView.setTag(holder);
		} else {
			holder = (RunCardViewHolder) convertView.getTag();
		}

		RunCardListBean bean = items.get(position);

		holder.categoryName.setText(bean.getMemberCategoryName());
		holder.amount.setText(bean.getAmount() + "元");
		// For example, a num of 12 renders as "12张".
		holder.num.setText(bean.getNum() + "张");

		return convertView;
	}

}
