/*
 * Shows store entries by name, number and contact, using the store-item layout. A row is inflated
 * on first use, and its three TextViews are cached in a StoreViewHolder set as the tag. Each
 * getView call writes the three fields of the StoreInfo at that position. getItem returns the
 * element and getItemId its position, and the backing list is the caller's reference as exposed by
 * getItems.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.StoreListBean.StoreItem;

import java.util.List;

public class StoreListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<StoreItem.StoreInfo> items;
	
	public StoreListAdapter(Context context,List<StoreItem.StoreInfo> items){
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	public List<StoreItem.StoreInfo> getItems() {
		return items;
	}

	/**
	 * Swaps the list without notifying observers, so notifyDataSetChanged must be called before
	 * the rows change.
	 */
	public void setItems(List<StoreItem.StoreInfo> items) {
		this.items = items;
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
		StoreViewHolder holder;
		// Inflation and findViewById run only for new rows. Recycled rows reuse the tagged holder.
		if(convertView == null){
			holder = new StoreViewHolder(this);
			convertView = inflater.inflate(R.layout.store_list_item, null);
			holder.storeName = (TextView) convertView.findViewById(R.id.list_item_text_1);
			holder.storeNo = (TextView) convertView.findViewById(R.id.list_item_text_2);
			holder.storeContact = (TextView) convertView.findViewById(R.id.list_item_text_3);
			
			convertView.setTag(holder);
		}else{
			holder = (StoreViewHolder) convertView.getTag();
		}
		StoreItem.StoreInfo info = items.get(position);
		// Every field is overwritten each call, so a reused row never keeps the previous store's
		// text.
		holder.storeName.setText(info.getStoreName());
		holder.storeNo.setText(info.getStoreNo());
		holder.storeContact.setText(info.getStoreContact());
		
		return convertView;
	}
	
}
