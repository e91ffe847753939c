/*
 * Binds member categories to rows showing the name, the spend and points requirement, and the
 * points earning rule. getItem and getView both go through getCategory, and getItemId is the
 * position. Unlike the sibling adapters, getView reads the holder back from the tag for both new
 * and recycled rows. The list is fixed at construction, since no setter exists.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean.MemberCategoryItem;

import java.util.List;

public class MemberCategoryListAdapter extends BaseAdapter {
	private Context context;
	private List<MemberCategoryItem> items;
	private LayoutInflater inflater;

	public MemberCategoryListAdapter(Context context, List<MemberCategoryItem> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public MemberCategoryItem getCategory(int position) {
		// Throws IndexOutOfBoundsException for a position outside the list.
		return (MemberCategoryItem) items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getCategory(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		MemberCategoryViewHolder holder;
		if (convertView == null) {
			holder = new MemberCategoryViewHolder(this);
			convertView = inflater.inflate(
					R.layout.fragment_listview_item_membercategory, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.column_name);
			holder.integralView = (TextView) convertView.findViewById(R.id.column_integral);
			holder.requireView = (TextView) convertView.findViewById(R.id.column_require);
			convertView.setTag(holder);
		}
		// Runs for new rows too, because the tag was set just above when the row was inflated.
		holder = (MemberCategoryViewHolder) convertView.getTag();
		MemberCategoryItem item = getCategory(position);
		holder.nameView.setText(item.getName());
		// Shows the required amount and the required points joined by a slash, for example 500 and
		// 100 give "500/100".
		holder.requireView.setText(item.getRequireAmount() + "/" + item.getRequireIntegral());
		// Shows the earning pair joined by a colon, for example 10 and 1 give "10:1".
		holder.integralView.setText(item.getIntegralAmount() + ":" + item.getIntegral());
		return convertView;
	}
}
