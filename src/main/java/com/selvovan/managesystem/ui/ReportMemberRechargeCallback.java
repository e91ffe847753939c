/*
 * Renders the member recharge report in ReportMemberRechargeActivity. renderRechargeList, reached
 * through onSuccess, shows the data or no-data layout and splits items by member category name.
 * The "合计" row sets the total amount and recharge count texts, and every other row becomes one
 * list entry and one pie slice of its amount. A result code other than "0000" leaves the screen
 * unchanged, and a not-found failure message shows the no-data layout.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ReportRechargeListBean;
import com.selvovan.managesystem.net.bean.response.ReportRechargeListBean.RechargeListBean;

import java.util.ArrayList;
import java.util.List;

class ReportMemberRechargeCallback extends
		AsyncHttpResponseCallback {

	final ReportMemberRechargeActivity activity;

	ReportMemberRechargeCallback(ReportMemberRechargeActivity activity,
			Class clazz) {
		super(clazz);
		this.activity = activity;
	}

	public void renderRechargeList(ReportRechargeListBean bean) {
		// A code other than "0000" changes nothing on screen.
		if ("0000".equals(bean.getResultCode())) {
			if (bean.getCount() > 0) {
				activity.noDataLayout.setVisibility(View.GONE);
				activity.dataLayout.setVisibility(View.VISIBLE);

				List<RechargeListBean> rechargeList = new ArrayList<RechargeListBean>();
				List<String> category = new ArrayList<String>();
				List<Double> percentage = new ArrayList<Double>();

				// With rows for two categories plus "合计", the chart and the list each get two
				// entries, and the total texts come from the "合计" row.
				for (RechargeListBean rechargeBean : bean.getItem()) {
					if ("合计".equals(rechargeBean.getMemberCategoryName())) {
						activity.totalAmountText
								.setText(rechargeBean.getAmount() + "元");
						activity.totalTimesText.setText(rechargeBean.getNum() + "次");

						// An exactly 0.0 total swaps the chart for the no-chart view. showPieChart
						// is still called afterwards with the collected slices.
						if (0.0 == rechargeBean.getAmount()) {
							activity.chartView.setVisibility(View.GONE);
							activity.noChartView.setVisibility(View.VISIBLE);
						}
					} else {
						rechargeList.add(rechargeBean);

						category.add(rechargeBean.getMemberCategoryName());
						percentage.add(rechargeBean.getAmount());
					}

				}

				activity.showPieChart(category, percentage);

				activity.showList(rechargeList);
			} else {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.dataLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onResponeFailure(String message) {
		// A message contained in the not-found literal counts as an empty result. Other messages
		// go to the base handling.
		if ("未找到数据未获取到数据".contains(message)) {
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.dataLayout.setVisibility(View.GONE);
		} else {
			super.onResponeFailure(message);
		}
	}

	@Override
	public void onSuccess(Object data) {
		renderRechargeList((ReportRechargeListBean) data);
	}

}
