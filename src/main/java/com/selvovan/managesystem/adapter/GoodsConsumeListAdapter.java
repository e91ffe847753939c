/*
 * Shows goods-consumption records by payment name and amount. A row is inflated from the amount
 * layout once. Its first and third TextViews are cached in a GoodsConsumeViewHolder kept as the
 * view's tag, and the second TextView is never bound here. Each getView call then fills the cached
 * views from the item at that position in the caller's list.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ReportGoodsComsumeListBean.GoodsComsumeListBean;

import java.util.List;

/**
 * 商品消费记录列表适配器
 */
public class GoodsConsumeListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<GoodsComsumeListBean> items;

	public GoodsConsumeListAdapter(Context context, List<GoodsComsumeListBean> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	/**
	 * Replaces only the reference. Call notifyDataSetChanged afterwards so the list redraws with
	 * the new size and rows.
	 */
	public void setItems(List<GoodsComsumeListBean> items) {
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
		GoodsConsumeViewHolder holder;
		// The tag set below lets recycled rows skip inflation and view lookup entirely.
		if (convertView == null) {
			holder = new GoodsConsumeViewHolder(this);
			convertView = inflater.inflate(R.layout.report_row_amount, null);

			holder.payName = (TextView) convertView.findViewById(R.id.report_item_1);
			holder.amount = (TextView) convertView.findViewById(R.id.report_item_3);
			convertView.setTag(holder);
		} else {
			holder = (GoodsConsumeViewHolder) convertView.getTag();
		}

		GoodsComsumeListBean goodsComsumeListBean = items.get(position);

		holder.payName.setText(goodsComsumeListBean.getPayName());
		// String concatenation adds the 元 unit, for example an amount of 25.5 is shown as "25.5元".
		holder.amount.setText(goodsComsumeListBean.getAmount() + "元");

		return convertView;
	}

}
