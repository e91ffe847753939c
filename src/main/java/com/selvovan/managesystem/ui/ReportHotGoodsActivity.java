/*
 * Hot-goods ranking report. It queries with the shared range, shows rows from hotList without a
 * total block, and opens a product's detail when a row is tapped.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.adapter.HotListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.ReportHotListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 热销商品排行, 点一行看商品详情
 */
public class ReportHotGoodsActivity extends ReportBarBaseActivity {

	List<ReportHotListBean.HotListBean> hotList = new ArrayList<ReportHotListBean.HotListBean>();
	private HotListAdapter adapter;

	@Override
	public void initView() {
		super.initView();
		// 这张报表没有合计
		summaryLayout.setVisibility(View.GONE);
		listView.setOnItemClickListener(new ReportHotGoodsItemClickListener(this));
	}

	void refreshList() {
		// Unlike the other reports, later calls pass no new list; they only notify the adapter
		// built over hotList, so new rows must reach it through hotList.
		if (adapter == null) {
			adapter = new HotListAdapter(this, hotList);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void setHeaderTexts() {
		titleText.setText("热销商品排行");
		nameHeaderText.setText("商品");
		amountHeaderText.setText("金额");
		countHeaderText.setText("数量");
	}

	@Override
	protected void loadData() {
		BaseNetEntity enity = new BaseNetEntity();
		enity.sendPostJson(this, null, true, new ReportHotGoodsCallback(this, ReportHotListBean.class), requestParams, ApiUrls.REPORT_HOT_GOODS);
	}
}
