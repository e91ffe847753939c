/*
 * Binds change-card records to rows that show the old card, the new card and the date. Inflated
 * rows are reused through a ChangeCardViewHolder stored as the row tag. The count comes straight
 * from the list, while getItem returns null and getItemId returns 0 for every position, so
 * getItems is the only way to reach a record.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ReportChangeCardListBean.ChangeCardListItem;

import java.util.List;

public class ChangeCardListAdapter extends BaseAdapter {

	private Context context;
	private List<ChangeCardListItem> items;
	private LayoutInflater inflater;

	public ChangeCardListAdapter(Context context, List<ChangeCardListItem> items) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	/**
	 * @return the items
	 */
	public List<ChangeCardListItem> getItems() {
		return items;
	}

	/**
	 * @param items
	 *            the items to set
	 */
	public void setItems(List<ChangeCardListItem> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// items must be non-null; after setItems the caller has to call notifyDataSetChanged
		// before the list redraws.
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
		ChangeCardViewHolder holder;

		// Create a layout for your item.
		if (view == null) {
			// A new row is inflated once and its TextViews are cached in the holder, so recycled
			// rows can skip findViewById.
			holder = new ChangeCardViewHolder(this);
			view = inflater.inflate(R.layout.fragment_changecardlist_item, null);
			holder.cardView = (TextView) view.findViewById(R.id.originalCard);
			holder.newCardView = (TextView) view.findViewById(R.id.newMemberCard);
			holder.dateView = (TextView) view.findViewById(R.id.time);

			view.setTag(holder);
		} else {
			// The view is recycled, and its tag was set when it was first inflated.
			holder = (ChangeCardViewHolder) view.getTag();
		}

		ChangeCardListItem item = items.get(i);

		holder.cardView.setText(item.getMemberCard());
		holder.newCardView.setText(item.getMemberNewCard());
		holder.dateView.setText(item.getDate());

		return view;
	}
}
