/*
 * Shows member records as rows of member_list_item, each with card number, name and phone. A row
 * is inflated once and its views are cached in a MemberListHolder kept in the row's tag, so a
 * recycled row only needs its text replaced. setItems swaps the list reference, and the rows
 * follow it the next time the list asks for count and views.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.MemberListBean;
import com.selvovan.managesystem.net.bean.response.MemberListBean.MemberListItem;

import java.util.List;

public class MemberListAdapter2 extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<MemberListBean.MemberListItem> items;

	public MemberListAdapter2(Context context,
			List<MemberListBean.MemberListItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	public void setItems(List<MemberListBean.MemberListItem> items) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		MemberListHolder holder = null;
		if (convertView == null) {
			holder = new MemberListHolder(this);
			convertView = this.inflater.inflate(R.layout.member_list_item, null);
			// The view ids are named as in the consumption row: orderIdView holds the card number,
			// statusView the name and amountView the phone.
			holder.cardView = (TextView) convertView.findViewById(R.id.orderIdView);
			holder.nameView = (TextView) convertView.findViewById(R.id.statusView);
			holder.phoneView = (TextView) convertView.findViewById(R.id.amountView);

			convertView.setTag(holder);
		} else {
			holder = (MemberListHolder) convertView.getTag();
		}

		MemberListItem item = this.items.get(position);
		holder.cardView.setText(item.getMemberCard());
		holder.nameView.setText(item.getMemberName());
		holder.phoneView.setText(item.getPhone());

		return convertView;
	}
}
