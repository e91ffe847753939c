/*
 * Fills the member-type analysis report from the server's recharge list. The "合计" row sets the
 * total amount and count labels. Every other row becomes a pie slice weighted by its amount and an
 * entry in the detail list. Failures meaning no data switch to the empty layout instead of the
 * base handling.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ReportRechargeListBean;
import com.selvovan.managesystem.net.bean.response.ReportRechargeListBean.RechargeListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员类型分析回调
 */
class ReportMemberTimeCallback extends AsyncHttpResponseCallback {

	final ReportMemberTimeActivity activity;

	ReportMemberTimeCallback(ReportMemberTimeActivity activity, Class cl) {
		super(cl);
		this.activity = activity;
	}

	public void showRechargeList(ReportRechargeListBean response) {
		String resultCode = response.getResultCode();
		// A code other than "0000" leaves the screen unchanged.
		if ("0000".equals(resultCode)) {
			long count = response.getCount();
			// A count of zero or less shows the no-data layout instead.
			if (count > 0) {
				activity.layoutNoData.setVisibility(View.GONE);
				activity.layoutData.setVisibility(View.VISIBLE);
				List<RechargeListBean> itemsWithoutTotal = new ArrayList<RechargeListBean>();
				List<String> categoryNames = new ArrayList<String>();
				List<Double> categoryCounts = new ArrayList<Double>();
				// 总额与总次数上点
				List<RechargeListBean> items = response.getItem();
				for (RechargeListBean item : items) {
					String categoryName = item.getMemberCategoryName();
					if ("合计".equals(categoryName)) {
						activity.tvTotalAmount.setText(item.getAmount() + "元");
						activity.tvTotalCount.setText(item.getNum() + "次");
						double totalAmount = item.getAmount();
						// A zero total amount swaps the chart for its empty view, but the pie data
						// is still passed on below.
						if (0 == totalAmount) {
							activity.chartView.setVisibility(View.GONE);
							activity.chartEmptyView.setVisibility(View.VISIBLE);
						}
					} else {
						itemsWithoutTotal.add(item);
						categoryNames.add(categoryName);
						// For example, rows A=100.0, B=50.0 and 合计=150.0 give slices [A, B] with
						// [100.0, 50.0], and the total label reads "150.0元".
						categoryCounts.add(item.getAmount());
					}
				}
				activity.showPieChart(categoryNames, categoryCounts);

				activity.showDetailList(itemsWithoutTotal);
			} else {
				activity.layoutNoData.setVisibility(View.VISIBLE);
				activity.layoutData.setVisibility(View.GONE);
			}
		}
	}

	public void onResponeFailure(String content) {
		// The test passes when content is any part of the joined text. Either "未找到数据" or "未获取到数据"
		// therefore lands on the empty layout; other messages go to the base class.
		if ("未找到数据未获取到数据".contains(content)) {
			activity.layoutNoData.setVisibility(View.VISIBLE);
			activity.layoutData.setVisibility(View.GONE);
		} else {
			super.onResponeFailure(content);
		}
	}

	public void onSuccess(Object response) {
		showRechargeList((ReportRechargeListBean) response);
	}
}
