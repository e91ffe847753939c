/*
 * Shows the refund report on the shared paged list screen: card number, refund amount and refund
 * date. It requests REPORT_REFUND with the base class's dates and page.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.adapter.RefundListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.response.ReportRefundListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员退款统计: 卡号, 退款金额, 日期, 分页
 */
public class ReportMemberRefundActivity extends ReportListBaseActivity {

	/**
	 * The adapter is bound to this list object once, so later pages must be written into it rather
	 * than into a new list.
	 */
	List<ReportRefundListBean.RefundListItem> dataList = new ArrayList<ReportRefundListBean.RefundListItem>();
	private RefundListAdapter adapter;

	@Override
	void refreshList() {
		// The first call builds and attaches the adapter; later calls only notify it.
		if (adapter == null) {
			adapter = new RefundListAdapter(this, dataList);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void setHeaderTexts() {
		titleText.setText("会员退款统计");
		headerText1.setText("卡号");
		headerText2.setText("退款金额");
		headerText3.setText("退款日期");
	}

	@Override
	protected void loadData() {
		sendRequest(new ReportMemberRefundCallback(this, ReportRefundListBean.class), ApiUrls.REPORT_REFUND);
	}
}
