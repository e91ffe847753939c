/*
 * Receives the industry response for an IndustryDialog and turns it into a tappable list.
 * onSuccess casts the parsed data to GetIndustryBean and passes it to showItems. showItems shows
 * the dialog, fills type_list with each item's name, and gives the click listener the same items
 * list. The adapter's names follow that list's order, so a row's position maps back to its Items
 * object.
 */
package com.selvovan.managesystem.widget;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetIndustryBean;
import com.selvovan.managesystem.net.bean.response.GetIndustryBean.Items;

import java.util.ArrayList;
import java.util.List;

class IndustryCallback extends AsyncHttpResponseCallback{
	final IndustryDialog dialog;
	
	IndustryCallback(IndustryDialog dialog, Class c){
		super(c);
		this.dialog = dialog;
	}
	
	@Override
	public void onSuccess(Object data) {
		// The cast holds only when GetIndustryBean.class was the class passed to the constructor.
		GetIndustryBean indstryBean = (GetIndustryBean)data; 
		showItems(indstryBean);
	}

	public void showItems(GetIndustryBean blanceTypeBean) {
		final List<Items> items = blanceTypeBean.getItem();
		List<String> itemNames = new ArrayList<String>();
		for(Items item : items){
			itemNames.add(item.getName());
		}
		// show() runs first so the dialog's content exists when type_list is looked up.
		dialog.show();
		final ListView list = (ListView) dialog.findViewById(R.id.type_list);
		list.setAdapter(new ArrayAdapter(dialog.context,
				R.layout.list_item_text, R.id.item_text,
				itemNames));
		list.setOnItemClickListener(new IndustryItemClickListener(this, items));
	}
}
