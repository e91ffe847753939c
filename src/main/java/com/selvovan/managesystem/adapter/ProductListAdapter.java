/*
 * Shows products as checkable rows with name, sale price and stock, and tracks which products are
 * selected. checkedMap, keyed by product ID, holds the selection. selectedItems is a list that
 * toggleItem keeps in step with the map and that getView re-syncs whenever a row is drawn.
 * toggleItem must receive a row view produced by getView, because it reads the
 * SelectableViewHolder from the tag.
 */
package com.selvovan.managesystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.ProductListBean.ProductListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListAdapter extends BaseAdapter {

	private Context context;
	private List<ProductListItem> items;
	private LayoutInflater inflater;
	private Map<String, Integer> positionMap = new HashMap<String, Integer>();
	private Map<String, ProductListItem> checkedMap = new HashMap<String, ProductListItem>(); // 记录那些商品被选中了
	
	/**
	 * After setCheckedMap this list can disagree with checkedMap until the affected rows are drawn
	 * again by getView.
	 */
	private List<ProductListItem> selectedItems = new ArrayList<ProductListItem>();

	public ProductListAdapter(Context context, List<ProductListItem> items) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.items = items;
	}

	/**
	 * @return the checkedMap
	 */
	public Map<String, ProductListItem> getCheckedMap() {
		return checkedMap;
	}

	public void toggleItem(View view, int pos, long l) {
		ProductListItem item = items.get(pos);
		String id = item.getID();
		SelectableViewHolder holder = (SelectableViewHolder) view.getTag();
		
		if (!holder.checkBox.isChecked()) {
			if (0 == item.getProductStocks()) {
				Toast.makeText(context, "不能添加存库为0的商品", Toast.LENGTH_SHORT).show();
				// This toggle and the flip at the end cancel out, so a product with 0 stock stays
				// unchecked and never enters checkedMap or selectedItems.
				holder.checkBox.toggle();
			} else {
				// 未选中
				checkedMap.put(id, item);
				selectedItems.add(item);
			}
		} else {
			// 已经选中
			checkedMap.remove(id);
			
			selectedItems.remove(item);
		}
		// An unchecked product with stock ends up checked, and a checked one ends up unchecked,
		// matching the map update above.
		holder.checkBox.setChecked(!holder.checkBox.isChecked());
	}

	/**
	 * @param items
	 *            the items to set
	 */
	public void setItems(List<ProductListItem> items) {
		this.items = items;
	}

	public void setCheckedMap(Map<String, ProductListItem> checkedMap) {
		// Only the map is replaced; selectedItems catches up row by row as getView redraws.
		this.checkedMap = checkedMap;
	}

	public List<ProductListItem> getItems() {
		return items;
	}
	
	public List<ProductListItem> getSelectedItems() {
		return selectedItems;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		SelectableViewHolder holder;

		// Create a layout for your item.
		if (view == null) {
			holder = new SelectableViewHolder(this);
			view = inflater.inflate(R.layout.fragment_listview_item_selectable,
					null);
			holder.text1 = (TextView) view.findViewById(R.id.text1);
			holder.text2 = (TextView) view.findViewById(R.id.text2);
			holder.text3 = (TextView) view.findViewById(R.id.text3);
			holder.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
			view.setTag(holder);
		} else {
			holder = (SelectableViewHolder) view.getTag();
		}

		ProductListItem item = items.get(i);
		String id = item.getID();
		positionMap.put(id, i);

		// Recycled rows keep the previous product's checkbox state, so the state is rebuilt from
		// checkedMap each time; the contains test stops the same product being added to
		// selectedItems twice.
		if (checkedMap.containsKey(id)) {
			holder.checkBox.setChecked(true);
			if (!selectedItems.contains(item)) {
				selectedItems.add(item);
			}
		} else {
			holder.checkBox.setChecked(false);
			selectedItems.remove(item);
		}

		holder.text1.setText(item.getProductName());
		// Concatenation turns the price and stock into text, so setText never receives a bare
		// number.
		holder.text2.setText(item.getSalesPrice() + "");
		holder.text3.setText(item.getProductStocks() + "");

		return view;
	}
}
