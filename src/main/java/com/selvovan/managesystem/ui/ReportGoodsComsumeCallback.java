/*
 * Renders a goods consumption report in ReportGoodsComsumeActivity. onSuccess casts the data, and
 * renderGoodsComsume picks the no-data or data layout, sets the total amount, and sends the
 * remaining rows to the pie chart and the list. Rows are keyed by pay name, and the "合计" row only
 * drives the total text and chart visibility.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ReportGoodsComsumeListBean;
import com.selvovan.managesystem.net.bean.response.ReportGoodsComsumeListBean.GoodsComsumeListBean;

import java.util.ArrayList;
import java.util.List;

class ReportGoodsComsumeCallback extends
		AsyncHttpResponseCallback {

	final ReportGoodsComsumeActivity activity;

	ReportGoodsComsumeCallback(ReportGoodsComsumeActivity activity, Class clazz) {
		super(clazz);
		this.activity = activity;
	}

	/**
	 * 渲染商品消费界面
	 * 
	 * @param bean
	 */
	public void renderGoodsComsume(ReportGoodsComsumeListBean bean) {
		// Nothing on screen changes when the result code is not "0000".
		if ("0000".equals(bean.getResultCode())) {
			if (bean.getCount() > 0) {
				activity.noDataLayout.setVisibility(View.GONE);
				activity.dataLayout.setVisibility(View.VISIBLE);

				List<GoodsComsumeListBean> goodsComsumeList = new ArrayList<GoodsComsumeListBean>();
				List<String> category = new ArrayList<String>();
				List<Double> percentage = new ArrayList<Double>();

				// Each non-total row adds its pay name and amount as one chart slice and itself as
				// one list row. This keeps category, percentage and the list the same length and
				// in the same order.
				for (GoodsComsumeListBean bean_ : bean.getItem()) {
					if ("合计".equals(bean_.getPayName())) {
						activity.totalAmountText.setText(bean_.getAmount() + "元");

						// An exactly zero total hides the chart in favour of the no-chart view,
						// though showPieChart is still called below.
						if (0.0 == bean_.getAmount()) {
							activity.chartView.setVisibility(View.GONE);
							activity.noChartView.setVisibility(View.VISIBLE);
						}
					} else {
						category.add(bean_.getPayName());
						percentage.add(bean_.getAmount());
						goodsComsumeList.add(bean_);
					}

				}

				activity.showPieChart(category, percentage);

				activity.showList(goodsComsumeList);
			} else {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.dataLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onResponeFailure(String message) {
		// A message contained in the not-found literal is treated as an empty result rather than
		// an error.
		if ("未找到数据未获取到数据".contains(message)) {
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.dataLayout.setVisibility(View.GONE);
		} else {
			super.onResponeFailure(message);
		}
	}

	@Override
	public void onSuccess(Object data) {
		renderGoodsComsume((ReportGoodsComsumeListBean) data);
	}

}
