/*
 * Fills the card-issuing report from the server's list. The "合计" row sets the total amount and
 * card-count labels. Each other category becomes a detail row and a pie slice sized by the number
 * of cards issued, not by amount. Failures meaning no data show the empty layout.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ReportRunCardListBean;
import com.selvovan.managesystem.net.bean.response.ReportRunCardListBean.RunCardListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员发卡统计回调
 */
class ReportRunCardCallback extends AsyncHttpResponseCallback {

	final ReportRunACardActivity activity;

	ReportRunCardCallback(ReportRunACardActivity activity, Class cl) {
		super(cl);
		this.activity = activity;
	}

	public void showRunCardList(ReportRunCardListBean response) {
		String resultCode = response.getResultCode();
		// A code other than "0000" leaves the screen unchanged; a count of zero or less shows the
		// no-data layout.
		if ("0000".equals(resultCode)) {
			long count = response.getCount();
			if (count > 0) {
				activity.layoutNoData.setVisibility(View.GONE);
				activity.layoutData.setVisibility(View.VISIBLE);
				List<RunCardListBean> itemsWithoutTotal = new ArrayList<RunCardListBean>();
				List<String> categoryNames = new ArrayList<String>();
				List<Double> categoryCounts = new ArrayList<Double>();
				// 总额与总次数上点
				List<RunCardListBean> items = response.getItem();
				for (RunCardListBean item : items) {
					String categoryName = item.getMemberCategoryName();
					if ("合计".equals(categoryName)) {
						activity.tvTotalAmount.setText(item.getAmount() + "元");
						activity.tvTotalCount.setText(item.getNum() + "张");
						int totalCardCount = item.getNum();
						// The empty-chart swap depends on the card count here, whereas the
						// member-time report checks the amount.
						if (0 == totalCardCount) {//发卡为0的时候隐藏饼形图
							activity.chartView.setVisibility(View.GONE);
							activity.chartEmptyView.setVisibility(View.VISIBLE);
						}
					} else {
						itemsWithoutTotal.add(item);
						categoryNames.add(categoryName);
						// For example, category A with 3 cards and B with 1 give slice values
						// [3.0, 1.0].
						categoryCounts.add(Double.valueOf(item.getNum()));
					}
				}
				// 其他数据刷新到控件上
				activity.showPieChart(categoryNames, categoryCounts);

				activity.showDetailList(itemsWithoutTotal);
			} else {
				activity.layoutNoData.setVisibility(View.VISIBLE);
				activity.layoutData.setVisibility(View.GONE);
			}
		}
	}

	public void onResponeFailure(String content) {
		// Either no-data phrase, or any part of the joined text, shows the empty layout; other
		// messages go to the base handler.
		if ("未找到数据未获取到数据".contains(content)) {
			activity.layoutNoData.setVisibility(View.VISIBLE);
			activity.layoutData.setVisibility(View.GONE);
		} else {
			super.onResponeFailure(content);
		}
	}

	public void onSuccess(Object response) {
		showRunCardList((ReportRunCardListBean) response);
	}
}
