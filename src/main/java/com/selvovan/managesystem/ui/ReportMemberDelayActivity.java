/*
 * Shows the membership-extension report on the shared paged list screen: card number, original
 * expiry date and date handled. It requests REPORT_DELAY with the base class's dates and page.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.adapter.DelayListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.response.ReportDelayListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员延期统计: 卡号, 原到期日, 办理日期, 分页
 */
public class ReportMemberDelayActivity extends ReportListBaseActivity {

	/**
	 * refreshList wraps this exact list once, so new rows must be put into it rather than into a
	 * replacement.
	 */
	List<ReportDelayListBean.DelayListItem> dataList = new ArrayList<ReportDelayListBean.DelayListItem>();
	private DelayListAdapter adapter;

	@Override
	void refreshList() {
		// The first call builds and attaches the adapter; later calls only notify it.
		if (adapter == null) {
			adapter = new DelayListAdapter(this, dataList);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void setHeaderTexts() {
		titleText.setText("会员延期统计");
		headerText1.setText("卡号");
		headerText2.setText("原到期日");
		headerText3.setText("办理日期");
	}

	@Override
	protected void loadData() {
		sendRequest(new ReportMemberDelayCallback(this, ReportDelayListBean.class), ApiUrls.REPORT_DELAY);
	}
}
