/*
 * Lets the user pick times-card products to use, one row per product with name, total and used
 * counts and a checkbox. Check state is kept twice: in checkedCodes by product code and in
 * selectedItems as a list of the checked products. TimesProductCodeCheckListener updates both, and
 * getView reads checkedCodes to restore each row's box. setCheckedCodes lets the caller supply a
 * prefilled map, which decides which rows show as checked on their next bind.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.TimesProductListBean;
import com.selvovan.managesystem.net.bean.response.TimesProductListBean.TimesProductListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 该适配器用于次卡使用
 * </pre>
 */
public class TimesProductCodeAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<TimesProductListBean.TimesProductListItem> items;
	/**
	 * Maps each product code to the last position getView bound it at; a later row with the same
	 * code overwrites the earlier one.
	 */
	private Map<String, Integer> codeIndexMap = new HashMap<String, Integer>();
	/**
	 * Check state is keyed by product code, so rows sharing a code are checked or unchecked
	 * together. The value is the checked item.
	 */
	Map<String, TimesProductListItem> checkedCodes = new HashMap<String, TimesProductListItem>();
	/**
	 * Ordered by when each box was checked; unchecking removes the first equal entry through
	 * List.remove(Object).
	 */
	List<TimesProductListItem> selectedItems = new ArrayList<TimesProductListItem>();

	public TimesProductCodeAdapter(Context context,
			List<TimesProductListBean.TimesProductListItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	public Map<String, TimesProductListItem> getCheckedCodes() {
		return checkedCodes;
	}

	public void setItems(List<TimesProductListBean.TimesProductListItem> items) {
		this.items = items;
	}

	/**
	 * Replacing the map does not touch selectedItems, so the two can differ until rows are toggled
	 * again.
	 */
	public void setCheckedCodes(Map<String, TimesProductListItem> codes) {
		this.checkedCodes = codes;
	}

	public List<TimesProductListBean.TimesProductListItem> getItems() {
		return items;
	}

	/**
	 * Returns the live list rather than a copy.
	 */
	public List<TimesProductListBean.TimesProductListItem> getSelectedItems() {
		return this.selectedItems;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		TimesProductCodeHolder holder = null;
		if (convertView == null) {
			holder = new TimesProductCodeHolder(this);
			convertView = this.inflater.inflate(
					R.layout.check_name_list_item, null);
			holder.nameView = ((TextView) convertView.findViewById(R.id.nameView));
			holder.timesView = ((TextView) convertView.findViewById(R.id.timesView));
			holder.checkBox = ((CheckBox) convertView.findViewById(R.id.checkBox));

			convertView.setTag(holder);
		} else {
			holder = (TimesProductCodeHolder) convertView.getTag();
		}
		
		TimesProductListItem item = this.items.get(position);
		// Row state is keyed by this code, not by position, so a recycled row picks up the checked
		// state of the product it now shows.
		String code = item.getProductCode();
		this.codeIndexMap.put(code, position);

		// The listener left from the row's previous use is dropped before the box is set, so
		// setting it does not change the previous item's selection.
		holder.checkBox.setOnCheckedChangeListener(null);
		if (this.checkedCodes.containsKey(code)) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		holder.nameView.setText(item.getProductName());
		holder.timesView.setText(new StringBuilder(String.valueOf((item
				.getTatolTimes()))).append("/").append((item.getUseTimes()))
				.toString());

		// The listener gets the code and the item so that a toggle updates both the code map and
		// the selected list for this row.
		holder.checkBox
				.setOnCheckedChangeListener(new TimesProductCodeCheckListener(
						this, code, position, item));

		return convertView;
	}

}
