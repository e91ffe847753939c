/*
 * Opens the discount editor for a tapped list row, passing the row's item under the
 * "DiscountListItem" extra and using request code 2, where adding a new discount uses 1.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvovan.managesystem.net.bean.response.MemberDiscountListBean.DiscountListItem;

/**
 * 打开会员折扣编辑
 */
class DiscountItemClickListener implements AdapterView.OnItemClickListener {
	final MemberDiscountActivity activity;

	DiscountItemClickListener(MemberDiscountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DiscountListItem item = (DiscountListItem) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, MemberDiscountSingleActivity.class);
		// The whole item travels in the intent, so the editor works from this copy and not from
		// the list row itself.
		intent.putExtra("DiscountListItem", item);
		activity.startActivityForResult(intent, 2);
	}
}
