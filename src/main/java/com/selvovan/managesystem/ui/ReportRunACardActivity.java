/*
 * Shows a member card-opening statistics screen on top of ReportPieBaseActivity, which supplies
 * the header views, listView and request used here. setHeaderTexts fills the title and column
 * headers, and loadData posts the request to REPORT_RUN_CARD. showDetailList binds or refreshes
 * the list rows.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.adapter.RunCardListAdapter;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.response.ReportRunCardListBean;

import java.util.List;

public class ReportRunACardActivity extends ReportPieBaseActivity {

	private RunCardListAdapter adapter;
	
	/**
	 * Builds the adapter on the first call and attaches it to listView. Later calls swap the items
	 * into that same adapter and notify it, so reloads never replace the adapter.
	 */
	void showDetailList(List<ReportRunCardListBean.RunCardListBean> categoryList){
		if(adapter == null){
			adapter = new RunCardListAdapter(this, categoryList);
			listView.setAdapter(adapter);
		}else{
			adapter.setItems(categoryList);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void setHeaderTexts() {
		tvTitle.setText("会员开卡统计");
		tvNameHeader.setText("类别");
		tvAmountHeader.setText("开卡金额");
		tvCountHeader.setText("开卡数量");
	}

	@Override
	protected void loadData() {
		BaseNetEntity enity = new BaseNetEntity();
		enity.sendPostJson(this, null, true, new ReportRunCardCallback(this,ReportRunCardListBean.class), request, ApiUrls.REPORT_RUN_CARD);
	}
}
