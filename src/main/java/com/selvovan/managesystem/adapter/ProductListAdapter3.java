/*
 * Lists products with name, sales price and stock in the product_item_sm_3 row layout. getView
 * reuses recycled rows through a ProductViewHolder kept as the view tag, then fills it from the
 * item at that position. A product whose sales price is exactly zero shows a fixed label in both
 * the price and stock columns instead of numbers.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ProductListBean;

import java.util.List;

/**
 * 商品列表适配器
 * 
 */
public class ProductListAdapter3 extends BaseAdapter {

	private Context context;
	private List<ProductListBean.ProductListItem> items;
	private LayoutInflater inflater;
	
	/**
	 * 
	 * @param context the context
	 * @param items the items
	 */
	public ProductListAdapter3(Context context,
			List<ProductListBean.ProductListItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}
	
	public List<ProductListBean.ProductListItem> getItems() {
		return items;
	}
	
	public void setItems(List<ProductListBean.ProductListItem> items) {
		// Swaps the list reference without notifying, so the caller must call
		// notifyDataSetChanged.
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
		// The position serves as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder;
	    if (convertView == null) {
	        holder = new ProductViewHolder(this);
	        convertView = inflater.inflate(R.layout.product_item_sm_3, null);
	        holder.name = (TextView) convertView.findViewById(R.id.product_name);
	        holder.price = (TextView) convertView.findViewById(R.id.product_price);
	        holder.stock = (TextView) convertView.findViewById(R.id.product_stocks);
	        convertView.setTag(holder);
	    } else {
	        holder = (ProductViewHolder) convertView.getTag();
	    }
	    
	    ProductListBean.ProductListItem item = items.get(position);
	    holder.name.setText(item.getProductName());
	    double price = item.getSalesPrice();
	    // The comparison is exact, so only a price of exactly 0.0 takes this branch. 0.0 shows the
	    // label twice, while 12.5 shows "12.5" and the stock count.
	    if (price == 0.0) {
	    	holder.price.setText("计次消费");
	    	holder.stock.setText("计次消费");
	    } else {
	    	holder.price.setText(price + "");
	    	holder.stock.setText(item.getProductStocks() + "");
	    }
	    
	    return convertView;
	}

}
