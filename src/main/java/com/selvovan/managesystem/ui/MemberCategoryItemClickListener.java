/*
 * Opens the tapped member category in MemberSingleActivity. The adapter item at the clicked
 * position supplies the ID, function is set to 2 (the add listener uses 1), and the result returns
 * under editRequestCode.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean;

class MemberCategoryItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final MemberListActivity activity;

	MemberCategoryItemClickListener(MemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast relies on the list's adapter returning MemberCategoryItem objects.
		GetMemberCategoryBean.MemberCategoryItem item = (GetMemberCategoryBean.MemberCategoryItem) parent
				.getItemAtPosition(position);
		Intent intent = new Intent(this.activity, MemberSingleActivity.class);
		intent.putExtra("function", 2);
		intent.putExtra("id", item.getID());
		this.activity.startActivityForResult(intent, this.activity.editRequestCode);
	}
}
