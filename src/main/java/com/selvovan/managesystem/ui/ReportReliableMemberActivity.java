/*
 * Shows the loyal-member ranking on the pie-report screen with the totals row hidden. memberList
 * is the list the adapter shows, and tapping a row goes to ReportReliableItemClickListener.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.ReliableListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.ReportReliableListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 忠实会员排行, 点一行看会员详情
 */
public class ReportReliableMemberActivity extends ReportPieBaseActivity {

	List<ReportReliableListBean.ReliableListBean> memberList = new ArrayList<ReportReliableListBean.ReliableListBean>();
	private ReliableListAdapter adapter;

	@Override
	public void initView() {
		// This must run first, because the base sets the content view, finds listView and starts
		// the first load.
		super.initView();
		// 这张报表没有合计
		findViewById(R.id.ll_total).setVisibility(View.GONE);
		// The listener is attached after the base has found listView.
		listView.setOnItemClickListener(new ReportReliableItemClickListener(this));
	}

	/**
	 * The adapter wraps memberList once, so later rows must be written into memberList itself
	 * before this is called.
	 */
	void refreshList() {
		if (adapter == null) {
			adapter = new ReliableListAdapter(this, memberList);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void setHeaderTexts() {
		tvTitle.setText("忠实会员排行");
		tvNameHeader.setText("会员");
		tvAmountHeader.setText("消费金额");
		tvCountHeader.setText("会员类别");
	}

	@Override
	protected void loadData() {
		BaseNetEntity enity = new BaseNetEntity();
		enity.sendPostJson(this, null, true, new ReportReliableCallback(this, ReportReliableListBean.class), request, ApiUrls.REPORT_RELIABLE);
	}
}
