/*
 * Shows member recharge totals by category on the bar-chart report screen. It labels the category,
 * amount and count columns and posts the base class's requestParams to REPORT_RECHARGE. showList
 * then puts each returned category list into the list view.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.adapter.RechargeListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.ReportRechargeListBean;

import java.util.List;

/**
 * 会员充值统计: 按会员类别
 */
public class ReportMemberRechargeActivity extends ReportBarBaseActivity {

	private RechargeListAdapter adapter;

	/**
	 * The adapter is made on the first call. Later lists are handed over with setItems before
	 * notifying, because each reply supplies a new list object.
	 */
	void showList(List<ReportRechargeListBean.RechargeListBean> list) {
		if (adapter == null) {
			adapter = new RechargeListAdapter(this, list);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(list);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void setHeaderTexts() {
		titleText.setText("会员充值统计");
		nameHeaderText.setText("类别");
		amountHeaderText.setText("充值金额");
		countHeaderText.setText("充值次数");
	}

	@Override
	protected void loadData() {
		BaseNetEntity enity = new BaseNetEntity();
		enity.sendPostJson(this, null, true, new ReportMemberRechargeCallback(this, ReportRechargeListBean.class), requestParams, ApiUrls.REPORT_RECHARGE);
	}
}
