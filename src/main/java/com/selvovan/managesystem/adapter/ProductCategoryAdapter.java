/*
 * Lists product categories, one row per category with its name and two image buttons: the left one
 * starts a delete confirmation and the right one opens a rename dialog. Each getView call attaches
 * new listeners bound to the row's current category, so a recycled row never acts on the category
 * it showed before. The context field is package-visible because those listeners use it to show
 * dialogs and reach the hosting activity.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ProductCategoryBean;

import java.util.List;

public class ProductCategoryAdapter extends BaseAdapter {

	/**
	 * Must be the GoodsActivity that hosts the list, since the delete and rename flows cast it to
	 * that type to reload categories.
	 */
	Context context;
	private LayoutInflater inflater;
	private List<ProductCategoryBean.Item> items;

	public ProductCategoryAdapter(Context context,
			List<ProductCategoryBean.Item> categoryItems) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = categoryItems;
	}
	
	/**
	 * position indexes the list as given; an index outside it throws from List.get.
	 */
	public ProductCategoryBean.Item getCategory(int position){
		return items.get(position);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.getCategory(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = null;
		if (convertView == null) {
			holder = new ImageViewHolder(this);
			convertView = this.inflater.inflate(R.layout.list_item_picture,
					null);
			holder.title = ((TextView) convertView.findViewById(R.id.title));

			holder.leftImage = ((ImageView) convertView
					.findViewById(R.id.leftImage));

			holder.rightImage = ((ImageView) convertView
					.findViewById(R.id.rightImage));

			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}

		ProductCategoryBean.Item item = this.getCategory(position);
		holder.title.setText(item.Name);
		holder.leftImage.setOnClickListener(new ProductCategoryDeleteListener(
				this, item));
		holder.rightImage.setOnClickListener(new ProductCategoryRenameListener(
				this, item));

		return convertView;
	}
}
