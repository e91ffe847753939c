/*
 * Shows one page of a longer list of name-to-icon maps as grid cells, each cell with an icon and a
 * name. The constructor copies only that page's maps into its own list, so later additions or
 * removals in the source list are not seen. getView reads each map's entries as a label and a
 * drawable resource id.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PagedMapAdapter extends BaseAdapter {
	private Context context;

	private List<Map> pages = new ArrayList<Map>();
	public int pageSize = 8;

	public PagedMapAdapter(Context context,
						   List<Map<String, Integer>> data, int page, float dotPerPage) {
		this.context = context;
		// The float page size is truncated, so 8.9 gives 8 cells; the constructor always
		// overwrites the default of 8.
		pageSize = (int) dotPerPage;
		// keep only the entries that fall on the requested page
		int start = this.pageSize * page;
		// With page size 8 and page 2 the range is indexes 16 to 23; if the source holds 20 maps,
		// only 16 to 19 are copied, and a page past the end leaves the adapter empty.
		int currentEnd = start + this.pageSize;
		for (int index = start; (index < data.size())
				&& (index < currentEnd); index++)
			this.pages.add(data.get(index));
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object getItem(int position) {
		return pages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions within this page, not within the source list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Map page = pages.get(position);

		PagedMapHolder holder = null;
		if (convertView == null) {
			holder = new PagedMapHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.shop_grid_view_item, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.friendIconView);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.nameView);

			convertView.setTag(holder);
		} else {
			holder = (PagedMapHolder) convertView.getTag();
		}
		Set<Map.Entry<String, Integer>> entrySet = page.entrySet();

		// Every entry writes to the same two views, so a map with several entries leaves the cell
		// showing whichever entry it iterates last.
		for (Map.Entry<String, Integer> entry : entrySet) {
			holder.iconView.setImageResource(entry.getValue());
			holder.nameView.setText(entry.getKey());
		}

		return convertView;
	}
}
