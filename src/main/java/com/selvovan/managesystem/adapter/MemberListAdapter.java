/*
 * Binds members to rows showing name, card number and phone, using the pull-to-refresh row layout.
 * Rows are inflated once, and their TextViews are cached in a MemberViewHolder tag for reuse. The
 * row count follows the current list, which setItems can replace. getItem returns null and
 * getItemId returns 0, so clicks cannot recover a member through the adapter API.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.MemberListBean.MemberListItem;

import java.util.List;

public class MemberListAdapter extends BaseAdapter {

	private Context context;
	private List<MemberListItem> items;
	private LayoutInflater inflater;

	public MemberListAdapter(Context context, List<MemberListItem> items) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	/**
	 * @param items
	 *            the items to set
	 */
	public void setItems(List<MemberListItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// The list must be non-null; after setItems, notifyDataSetChanged is still needed for the
		// view to redraw.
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
		MemberViewHolder holder;

		// Create a layout for your item.
		if (view == null) {
			holder = new MemberViewHolder(this);
			view = inflater.inflate(R.layout.pulltorefresh_listview_item, null);
			holder.nameView = (TextView) view.findViewById(R.id.text1);
			holder.cardView = (TextView) view.findViewById(R.id.memberCard);
			holder.phoneView = (TextView) view.findViewById(R.id.telphone);

			view.setTag(holder);
		} else {
			// The view is recycled, so its holder was attached when it was first inflated.
			holder = (MemberViewHolder) view.getTag();
		}

		MemberListItem item = items.get(i);

		holder.cardView.setText(item.getMemberCard());
		holder.nameView.setText(item.getMemberName());
		holder.phoneView.setText(item.getPhone());

		return view;
	}
}
