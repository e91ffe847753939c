/*
 * Renders a list of plain strings, one simple_string_item row per entry, with the string as the
 * row's text. Recycled rows carry a StringViewHolder in their tag, so the text view is looked up
 * only once per inflated row.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;

import java.util.List;

/**
 * String列表适配器
 * 
 */
public class StringListAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;
	private LayoutInflater inflater;
	
	/**
	 * 
	 * @param context the context
	 * @param items the items
	 */
	public StringListAdapter(Context context, List<String> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	/**
	 * 设置数据
	 * @param items the new data
	 */
	public void setItems(List<String> items) {
		// Reference swap only; ListDialog pairs it with notifyDataSetChanged to refresh.
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null, and getItemId returns 0, for every position; the strings are reached only
		// through the list.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringViewHolder holder;
	    if (convertView == null) {
	        holder = new StringViewHolder(this);
	        convertView = inflater.inflate(R.layout.simple_string_item, null);
	        holder.text = (TextView) convertView.findViewById(R.id.simple_string);
	        convertView.setTag(holder);
	    } else {
	        holder = (StringViewHolder) convertView.getTag();
	    }
	    
	    // position must lie within the list last passed to setItems or the constructor.
	    String item= items.get(position);
	    holder.text.setText(item);
	    
	    return convertView;
	}

}
