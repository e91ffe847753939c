/*
 * Opens the detail screen for a tapped hot goods row. It passes the product ID of the matching
 * hotList entry and the report's current start and end dates as extras.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ReportHotGoodsItemClickListener implements AdapterView.OnItemClickListener {

	final ReportHotGoodsActivity activity;

	ReportHotGoodsItemClickListener(ReportHotGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent(activity, ReportHotGoodsDetailActivity.class);
		// position is used directly as a hotList index, so it relies on hotList matching the rows
		// on screen.
		intent.putExtra("id",
				activity.hotList.get(position).getProductId()); // 商品ID

		// The startTime and stopTime extras carry StartDate and EndDate including their time
		// parts.
		intent.putExtra("startTime",
				activity.requestParams.StartDate);
		intent.putExtra("stopTime",
				activity.requestParams.EndDate);

		activity.startActivity(intent);

	}
}
