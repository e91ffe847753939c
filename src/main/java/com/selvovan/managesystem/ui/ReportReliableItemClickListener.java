/*
 * Opens the member detail screen for a tapped row of the repeat-consumption list. It passes the
 * member id and the report request's current start and end times as extras.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ReportReliableItemClickListener implements AdapterView.OnItemClickListener {

	final ReportReliableMemberActivity activity;

	ReportReliableItemClickListener(ReportReliableMemberActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity,
				ReportReliableMemberDetailActivity.class);
		// position indexes memberList directly, so the list view must show memberList in the same
		// order.
		intent.putExtra("Id",
				activity.memberList.get(position).getMemberId());
		intent.putExtra("startTime", activity.request.StartDate);
		intent.putExtra("stopTime", activity.request.EndDate);
		activity.startActivity(intent);
	}
}
