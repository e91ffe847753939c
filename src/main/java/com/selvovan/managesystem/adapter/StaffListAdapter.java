/*
 * Shows staff entries by employee number, name and job, from a staff-item layout. A row is
 * inflated once and its three TextViews are cached in a StaffViewHolder tag. getView rebinds them
 * from the item at that position. The adapter works on the caller's list reference, which getItems
 * exposes, setItems replaces and clear empties in place.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.StaffListBean.StaffListItem;

import java.util.List;

public class StaffListAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater inflater;
	private List<StaffListItem> items;
	
	public StaffListAdapter(Context context,List<StaffListItem> items){
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	public List<StaffListItem> getItems() {
		return items;
	}

	public void setItems(List<StaffListItem> items) {
		this.items = items;
	}
	
	/**
	 * Empties the stored list itself, so the caller's list passed to the constructor or setItems
	 * is emptied too. The ListView only updates after notifyDataSetChanged.
	 */
	public void clear(){
		this.items.clear();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StaffViewHolder holder;
		// When a recycled row is given, its holder comes from the tag and no lookup or inflation
		// happens.
		if(convertView == null){
			holder = new StaffViewHolder(this);
			convertView = inflater.inflate(R.layout.active_staff_list_item, null);
			holder.employeeNumber = (TextView) convertView.findViewById(R.id.list_item_text_1);
			holder.name = (TextView) convertView.findViewById(R.id.list_item_text_2);
			holder.job = (TextView) convertView.findViewById(R.id.list_item_text_3);
			
			convertView.setTag(holder);
		}else{
			holder = (StaffViewHolder) convertView.getTag();
		}
		
		StaffListItem item = items.get(position);
		holder.employeeNumber.setText(item.getEmployeeNumber());
		// Appending "" turns the value into text, so a null name or job shows as "null" and a
		// number shows as its digits.
		holder.name.setText(item.getName() + "");
		holder.job.setText(item.getJob() + "");
		return convertView;
	}
	
}
