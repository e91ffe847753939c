/*
 * Shows the card-loss report on the shared paged list screen. The card number goes in the left
 * column and the loss date in the right, the middle header stays blank, and rows load from
 * REPORT_LOSS.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.adapter.LossListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.response.ReportLossListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员挂失统计: 卡号, 日期, 分页
 */
public class ReportLossManagementActivity extends ReportListBaseActivity {

	/**
	 * refreshList binds the adapter to this list object once, so later rows must be written into
	 * it rather than into a new list.
	 */
	List<ReportLossListBean.LossListItem> dataList = new ArrayList<ReportLossListBean.LossListItem>();
	private LossListAdapter adapter;

	@Override
	void refreshList() {
		// The first call builds and attaches the adapter; after that, notifying it is enough.
		if (adapter == null) {
			adapter = new LossListAdapter(this, dataList);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void setHeaderTexts() {
		titleText.setText("会员挂失统计");
		headerText1.setText("卡号");
		// The middle header is cleared, so only card number and date are labelled.
		headerText2.setText("");
		headerText3.setText("挂失日期");
	}

	@Override
	protected void loadData() {
		sendRequest(new ReportLossManagementCallback(this, ReportLossListBean.class), ApiUrls.REPORT_LOSS);
	}
}
