/*
 * Fills the repeat-consumption report. The first eight members form the pie chart by amount. On a
 * "0000" code, the full item list replaces the activity's memberList and the list view is
 * refreshed. A null response, a zero count or a no-data failure message shows the empty layout
 * instead.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ReportReliableListBean;
import com.selvovan.managesystem.net.bean.response.ReportReliableListBean.ReliableListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员二次消费分析回调
 * 
 */
class ReportReliableCallback extends AsyncHttpResponseCallback {

	final ReportReliableMemberActivity activity;

	ReportReliableCallback(ReportReliableMemberActivity activity, Class cl) {
		super(cl);
		this.activity = activity;
	}

	public void showReliableList(ReportReliableListBean response) {

		if (response == null) {
			activity.layoutNoData.setVisibility(View.VISIBLE);
			activity.layoutData.setVisibility(View.GONE);
		} else {
			long count = response.getCount();
			if (count > 0) {
				List<String> categoryNames = new ArrayList<String>();
				List<Double> categoryCounts = new ArrayList<Double>();
				// 数据刷新到控件上
				List<ReliableListBean> items = response.getItem();
				int i = 0;
				for (ReliableListBean item : items) {
					// Only the first eight items become pie slices; later items still reach the
					// list below.
					if (i < 8) {
						categoryNames.add(item.getMemberName());
						categoryCounts.add(item.getAmount());
						i++;
					} else {
						break;
					}
				}

				activity.showPieChart(categoryNames, categoryCounts);

				activity.layoutNoData.setVisibility(View.GONE);
				activity.layoutData.setVisibility(View.VISIBLE);

				// The result code is checked only after the chart and layouts are updated. A code
				// other than "0000" shows the description and leaves memberList as it was.
				String resultCode = response.getResultCode();
				String resultDesc = response.getResultDesc();
				if (resultCode.equals("0000")) {
					// Clearing first makes a repeated query replace the list instead of appending
					// to it. ReportReliableItemClickListener reads this list by row position.
					activity.memberList.clear();
					activity.memberList.addAll(response.getItem());

					activity.refreshList();
				} else {
					Toast.makeText(activity, resultDesc, Toast.LENGTH_SHORT)
							.show();
				}
			} else {
				activity.layoutNoData.setVisibility(View.VISIBLE);
				activity.layoutData.setVisibility(View.GONE);
			}
		}
	}

	public void onResponeFailure(String content) {
		// This uses the same substring test as the other report callbacks: either no-data phrase
		// shows the empty layout, and any other message goes to the base handler.
		if ("未找到数据未获取到数据".contains(content)) {
			activity.layoutNoData.setVisibility(View.VISIBLE);
			activity.layoutData.setVisibility(View.GONE);
		} else {
			super.onResponeFailure(content);
		}
	}

	public void onSuccess(Object response) {

		showReliableList((ReportReliableListBean) response);
	}
}
