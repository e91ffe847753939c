/*
 * Binds daily summary entries to three-column rows showing the type name, the amount with a unit,
 * and how many times it occurred. The row layout is looked up through the same view IDs that the
 * change-card rows use. Rows are reused through a ColumnViewHolder tag. getItem returns null and
 * getItemId returns 0, so the list passed in or set through setItems is the only data source.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ReportDailySummaryListBean.DailySummaryListBean;

import java.util.List;

public class ColumnListAdapter extends BaseAdapter {

	private Context context;
	private List<DailySummaryListBean> items;
	private LayoutInflater inflater;
	public ColumnListAdapter(Context context, List<DailySummaryListBean> items) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	/**
	 * @param items the items to set
	 */
	public void setItems(List<DailySummaryListBean> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// items must be non-null; setItems replaces the list without refreshing the view.
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		ColumnViewHolder holder;

		// Create a layout for your item.
		if (view == null) {
			holder = new ColumnViewHolder(this);
			view = inflater.inflate(R.layout.fragment_columnlist_item, null);
			holder.text1 = (TextView) view.findViewById(R.id.originalCard);
			holder.text2 = (TextView) view.findViewById(R.id.newMemberCard);
			holder.text3 = (TextView) view.findViewById(R.id.time);

			view.setTag(holder);
		} else {
			holder = (ColumnViewHolder) view.getTag();
		}

		DailySummaryListBean dsItem = items.get(i);

		String typeName = dsItem.getTypeName();
		holder.text1.setText(typeName);
		// The unit depends on the type name: only "积分兑换" gets the points suffix, so an amount of
		// 120 shows as "120分", while any other type shows "120元".
		if ("积分兑换".equals(typeName)) {
			holder.text2.setText(dsItem.getAmount() + "分");
		} else {
			holder.text2.setText(dsItem.getAmount() + "元");
		}
		// The count gets its own suffix, so 3 shows as "3次".
		holder.text3.setText(dsItem.getTimes() + "次");
		return view;
	}
}
