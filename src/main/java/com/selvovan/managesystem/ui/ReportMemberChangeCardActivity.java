/*
 * Shows the card-replacement report on the shared paged list screen, with old card number, new
 * card number and replacement date as columns. It requests REPORT_CHANGE_CARD with the base
 * class's dates and page.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.adapter.ChangeCardListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.response.ReportChangeCardListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员换卡统计: 原卡号, 新卡号, 日期, 分页
 */
public class ReportMemberChangeCardActivity extends ReportListBaseActivity {

	/**
	 * The adapter is created over this list once, so rows for later pages must go into this same
	 * object.
	 */
	List<ReportChangeCardListBean.ChangeCardListItem> dataList = new ArrayList<ReportChangeCardListBean.ChangeCardListItem>();
	private ChangeCardListAdapter adapter;

	@Override
	void refreshList() {
		// The first call builds and attaches the adapter; later calls only notify it of changes.
		if (adapter == null) {
			adapter = new ChangeCardListAdapter(this, dataList);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void setHeaderTexts() {
		titleText.setText("会员换卡统计");
		headerText1.setText("原卡号");
		headerText2.setText("新卡号");
		headerText3.setText("换卡日期");
	}

	@Override
	protected void loadData() {
		sendRequest(new ReportMemberChangeCardCallback(this, ReportChangeCardListBean.class), ApiUrls.REPORT_CHANGE_CARD);
	}
}
