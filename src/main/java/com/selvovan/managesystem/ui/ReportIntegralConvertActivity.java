/*
 * Shows the points-redemption report on the shared paged date-range list screen. It labels the
 * member, gift and points columns, sends the base class's request to REPORT_INTEGRAL_CONVERT, and
 * shows dataList through an adapter it builds once.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.adapter.IntegralConvertListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.response.ReportIntegralConvertListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分兑换统计: 会员, 礼品, 扣除积分, 分页
 */
public class ReportIntegralConvertActivity extends ReportListBaseActivity {

	/**
	 * refreshList builds the adapter over this list once and afterwards only notifies it, so new
	 * or appended rows belong in this same list object.
	 */
	List<ReportIntegralConvertListBean.IntegralConvertListBean> dataList = new ArrayList<ReportIntegralConvertListBean.IntegralConvertListBean>();
	private IntegralConvertListAdapter adapter;

	@Override
	void refreshList() {
		// The first call creates and attaches the adapter; later calls only signal that the rows
		// changed.
		if (adapter == null) {
			adapter = new IntegralConvertListAdapter(this, dataList);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void setHeaderTexts() {
		titleText.setText("积分兑换统计");
		headerText1.setText("会员");
		headerText2.setText("礼品");
		headerText3.setText("积分");
	}

	@Override
	protected void loadData() {
		sendRequest(new ReportIntegralConvertCallback(this, ReportIntegralConvertListBean.class), ApiUrls.REPORT_INTEGRAL_CONVERT);
	}
}
