/*
 * Shows notices in a ListView as single text rows, each made of the notice's type name in brackets
 * followed by its content. A NoticeViewHolder kept in each row's tag lets recycled views skip the
 * view lookup.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.GetNoticListBean;

import java.util.List;

/**
 * 通知列表适配器
 * 
 */
public class NoticeAdapter extends BaseAdapter {

	private Context context;
	private List<GetNoticListBean.NoticItem> items;
	private LayoutInflater inflater;
	
	/**
	 * 
	 * @param context the context
	 * @param items the items
	 */
	public NoticeAdapter(Context context, List<GetNoticListBean.NoticItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	/**
	 * 设置数据
	 * @param items the new data
	 */
	public void setItems(List<GetNoticListBean.NoticItem> items) {
		// Replaces the list reference only; call notifyDataSetChanged afterwards for the ListView
		// to redraw.
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, and getItemId returns 0, so adapter item lookups give
		// no data; rows are read straight from items.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeViewHolder holder;
	    if (convertView == null) {
	        holder = new NoticeViewHolder(this);
	        convertView = inflater.inflate(R.layout.simple_list_item_1, null);
	        holder.textView = (TextView) convertView.findViewById(R.id.list_title);
	        convertView.setTag(holder);
	    } else {
	        holder = (NoticeViewHolder) convertView.getTag();
	    }
	    
	    // For example, type name A and content B render as "[A]", then two tab characters, then
	    // "B".
	    holder.textView.setText("[" + items.get(position).getTypeName() + "]\t\t" + items.get(position).getContent());
	    
	    return convertView;
	}

}
