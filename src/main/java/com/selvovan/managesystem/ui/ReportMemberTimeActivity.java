/*
 * Shows the top-up-by-count report on the pie-chart report screen. It labels the category, amount
 * and count columns and posts the base class's request to REPORT_TIMES. showDetailList puts each
 * returned category list into the detail list.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.adapter.RechargeListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.ReportRechargeListBean;

import java.util.List;

/**
 * 会员充次统计
 */
public class ReportMemberTimeActivity extends ReportPieBaseActivity {

	private RechargeListAdapter adapter;

	/**
	 * The first list creates the adapter. Later lists replace its items through setItems before
	 * notifying, because every reply brings a new list object.
	 */
	void showDetailList(List<ReportRechargeListBean.RechargeListBean> categoryList) {
		if (adapter == null) {
			adapter = new RechargeListAdapter(this, categoryList);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(categoryList);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void setHeaderTexts() {
		tvTitle.setText("会员充次统计");
		tvNameHeader.setText("类别");
		tvAmountHeader.setText("充次金额");
		tvCountHeader.setText("充次次数");
	}

	@Override
	protected void loadData() {
		BaseNetEntity enity = new BaseNetEntity();
		enity.sendPostJson(this, null, true, new ReportMemberTimeCallback(this, ReportRechargeListBean.class), request, ApiUrls.REPORT_TIMES);
	}
}
