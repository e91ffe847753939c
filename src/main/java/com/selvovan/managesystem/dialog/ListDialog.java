/*
 * Shows a titled list of strings, reports the tapped position to a ListCallback, then closes.
 * onCreate binds the title and list views. setItems creates a StringListAdapter on first use, and
 * later only swaps its data and asks the list to redraw.
 */
package com.selvovan.managesystem.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.StringListAdapter;

import java.util.List;

/**
 * 显示列表的对话框
 * 
 */
public class ListDialog extends Dialog {

	private Context context;
 
	private TextView titleView;
	private ListView listView;
	
	private StringListAdapter adapter;
	
	/**
	 * 回调函数类型
	 */
	ListCallback callback;

	public ListDialog(Context context, ListCallback callback, int theme) {
		super(context, theme);
		this.context = context;
		this.callback = callback;
	}
	
	/**
	 * titleView is bound in onCreate, so call this after the dialog has been created.
	 */
	public void setTitleText(String title) {
		titleView.setText(title);
	}

	/**
	 * 设置列表数据
	 * @param items the new data
	 */
	public void setItems(List<String> items) {
		// The first call also needs listView, so setItems must likewise follow onCreate.
		if (adapter == null) {
			adapter = new StringListAdapter(context, items);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.listdialog);
		titleView = (TextView) this.findViewById(R.id.list_title);
		listView = (ListView) this.findViewById(R.id.dialog_list);
		listView.setOnItemClickListener(new ListItemClickListener(this));
	}
}
