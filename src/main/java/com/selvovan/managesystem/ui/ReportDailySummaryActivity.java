/*
 * Daily summary report. It sends the selected range as a DailySummaryBean and shows the reply's
 * rows in a three-column list under type, amount and count headers.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.adapter.ColumnListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.DailySummaryBean;
import com.selvovan.managesystem.net.bean.response.ReportDailySummaryListBean;

import java.util.List;

/**
 * 每日综合报表: 各类业务的金额和次数
 */
public class ReportDailySummaryActivity extends ReportBarBaseActivity {

	private ColumnListAdapter adapter;

	void showList(List<ReportDailySummaryListBean.DailySummaryListBean> list) {
		// The first result builds the adapter; later ones swap its items and refresh it, keeping
		// the same adapter on the list.
		if (adapter == null) {
			adapter = new ColumnListAdapter(this, list);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(list);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void setHeaderTexts() {
		titleText.setText("每日综合报表");
		nameHeaderText.setText("类型");
		amountHeaderText.setText("金额");
		countHeaderText.setText("次数");
	}

	@Override
	protected void loadData() {
		DailySummaryBean bean = new DailySummaryBean();
		// Only the two dates are copied from requestParams into this request.
		bean.StartDate = requestParams.StartDate;
		bean.EndDate = requestParams.EndDate;
		BaseNetEntity enity = new BaseNetEntity();
		enity.sendPostJson(this, null, true, new ReportDailySummaryCallback(this, ReportDailySummaryListBean.class), bean, ApiUrls.REPORT_DAILY_SUMMARY);
	}
}
