/*
 * Adapts a list of integral setting entries to a ListView, one row per entry, showing gift name,
 * cash back and points deducted. getView inflates the shared product_item_sm_3 row layout once per
 * new view. It caches the three text views in an IntegralViewHolder stored as the view's tag, so
 * recycled rows skip the lookups.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.IntegralSettingListBean;

import java.util.List;

/**
 * 积分适配器
 * 
 */
public class IntegralAdapter extends BaseAdapter {

	private Context context;
	private List<IntegralSettingListBean.IntegralListItem> items;
	private LayoutInflater inflater;
	
	/**
	 * 
	 * @param context  the context
	 * @param items the items
	 */
	public IntegralAdapter(Context context,
			List<IntegralSettingListBean.IntegralListItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	public List<IntegralSettingListBean.IntegralListItem> getItems() {
		return items;
	}
	
	/**
	 * 设置数据
	 * @param items the new data
	 */
	public void setItems(List<IntegralSettingListBean.IntegralListItem> items) {
		// Only swaps the reference, so the list is not redrawn until the caller calls
		// notifyDataSetChanged.
		this.items = items;
	}
	
	@Override
	public int getCount() {
		// items must be non-null; an empty list yields zero rows.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IntegralViewHolder holder;
	    if (convertView == null) {
	        holder = new IntegralViewHolder(this);
	        // Reuses the product row layout, whose name, price and stocks fields hold the gift
	        // name, cash back and points.
	        convertView = inflater.inflate(R.layout.product_item_sm_3, null);
	        holder.giftName = (TextView) convertView.findViewById(R.id.product_name);
	        holder.cashBack = (TextView) convertView.findViewById(R.id.product_price);
	        holder.pointsDeducted = (TextView) convertView.findViewById(R.id.product_stocks);
	        convertView.setTag(holder);
	    } else {
	        holder = (IntegralViewHolder) convertView.getTag();
	    }
	    
		IntegralSettingListBean.IntegralListItem info = items.get(position);
	    holder.giftName.setText(info.getGiftName());
	    // Appending "" turns each numeric value into text before it is shown.
	    holder.cashBack.setText(info.getCashBack() + "");
	    holder.pointsDeducted.setText(info.getPointsDeducted() + "");
	    
	    return convertView;
	}

}
