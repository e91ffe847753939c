/*
 * Turns a daily summary response into the state of ReportDailySummaryActivity. onSuccess casts the
 * parsed data, and renderSummary switches between the no-data and data layouts, fills the total
 * texts, and hands chart slices and list rows to the activity. A "合计" item feeds only the totals,
 * a "积分兑换" item goes only to the list, and any other item goes to both the list and the pie chart.
 * A failure message that is part of the not-found literal shows the no-data layout instead of the
 * default failure handling.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ReportDailySummaryListBean;
import com.selvovan.managesystem.net.bean.response.ReportDailySummaryListBean.DailySummaryListBean;

import java.util.ArrayList;
import java.util.List;

class ReportDailySummaryCallback extends
		AsyncHttpResponseCallback {

	final ReportDailySummaryActivity activity;

	ReportDailySummaryCallback(ReportDailySummaryActivity activity, Class clazz) {
		super(clazz);
		this.activity = activity;
	}

	/**
	 * 渲染收入流水界面
	 * 
	 * @param bean
	 */
	public void renderSummary(ReportDailySummaryListBean bean) {
		// A result code other than "0000" leaves every view as it was.
		if ("0000".equals(bean.getResultCode())) {
			if (bean.getCount() > 0) {
				activity.noDataLayout.setVisibility(View.GONE);
				activity.dataLayout.setVisibility(View.VISIBLE);

				List<DailySummaryListBean> dailySummaryList = new ArrayList<DailySummaryListBean>();
				List<String> category = new ArrayList<String>();
				List<Double> percentage = new ArrayList<Double>();

				// A single "积分兑换" item gets no chart or summary. The summary and chart are hidden,
				// the no-chart view is shown, and the item is only listed.
				if (bean.getCount() == 1
						&& "积分兑换".equals(bean.getItem().get(0).getTypeName())) {
					activity.summaryLayout.setVisibility(View.GONE);
					activity.chartView.setVisibility(View.GONE);
					activity.noChartView.setVisibility(View.VISIBLE);
					dailySummaryList.add(bean.getItem().get(0));
				} else {
					activity.summaryLayout.setVisibility(View.VISIBLE);
					activity.chartView.setVisibility(View.VISIBLE);
					activity.noChartView.setVisibility(View.GONE);
					for (DailySummaryListBean dailySummaryBean : bean.getItem()) {
						if ("合计".equals(dailySummaryBean.getTypeName())) {
							activity.totalAmountText.setText(dailySummaryBean.getAmount()
									+ "元");
							activity.totalTimesText.setText(dailySummaryBean.getTimes()
									+ "次");

							// A total of exactly 0.0 swaps the chart for the no-chart view.
							// showPieChart is still called after the loop with whatever slices
							// were collected.
							if (0.0 == dailySummaryBean.getAmount()) {
								activity.chartView.setVisibility(View.GONE);
								activity.noChartView.setVisibility(View.VISIBLE);
							}
						} else if ("积分兑换".equals(dailySummaryBean.getTypeName())) {
							// Points exchange rows are listed but are kept out of the chart
							// categories and amounts.
							dailySummaryList.add(dailySummaryBean);
						} else {
							dailySummaryList.add(dailySummaryBean);

							category.add(dailySummaryBean.getTypeName());
							percentage.add(dailySummaryBean.getAmount());
						}

					}

					activity.showPieChart(category, percentage);
				}

				activity.showList(dailySummaryList);
			} else {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.dataLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onResponeFailure(String message) {
		// contains runs on the literal, not on the message, so any message that is part of the
		// literal counts as no data. For example, "未找到数据" on its own matches.
		if ("未找到数据未获取到数据".contains(message)) {
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.dataLayout.setVisibility(View.GONE);
		} else {
			super.onResponeFailure(message);
		}
	}

	@Override
	public void onSuccess(Object data) {
		renderSummary((ReportDailySummaryListBean) data);
	}

}
