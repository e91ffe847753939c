/*
 * Forwards a tapped row's position in the ListDialog to the callback's onSelect and then dismisses
 * the dialog, so one tap ends the selection.
 */
package com.selvovan.managesystem.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * ListDialog 列表项的响应监听器
 * 
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {
	
	final ListDialog  dialog;
	
	ListItemClickListener(ListDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dialog.callback.onSelect(position);
		dialog.dismiss();
	}

}
