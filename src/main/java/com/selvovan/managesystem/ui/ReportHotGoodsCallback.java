/*
 * Renders the hot goods ranking for ReportHotGoodsActivity. renderHotList builds a pie chart from
 * the product name and quantity of the first eight items at most. Then, when the result code is
 * "0000", it replaces the activity's hotList and refreshes the list. The item click listener
 * indexes this same hotList by position. A null bean, a zero count or a not-found failure message
 * shows the no-data layout.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.ReportHotListBean;
import com.selvovan.managesystem.net.bean.response.ReportHotListBean.HotListBean;

import java.util.ArrayList;
import java.util.List;

class ReportHotGoodsCallback extends AsyncHttpResponseCallback {

	final ReportHotGoodsActivity activity;

	ReportHotGoodsCallback(ReportHotGoodsActivity activity, Class clazz) {
		super(clazz);
		this.activity = activity;
	}

	/**
	 * 渲染热销商品列表
	 * 
	 * @param bean
	 */
	public void renderHotList(ReportHotListBean bean) {

		if (bean == null) {
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.dataLayout.setVisibility(View.GONE);
		} else {
			if (bean.getCount() > 0) {

				List<String> category = new ArrayList<String>();
				List<Double> percentage = new ArrayList<Double>();

				double totalPrice = 0;

				// 饼图最多显示前8项
				int count = 0;
				for (HotListBean bean_ : bean.getItem()) {
					if (count >= 8) {
						break;
					}

					category.add(bean_.getProductName());
					// totalPrice stays 0, so each slice value is just the item's num. With ten
					// items, only the first eight become slices.
					percentage.add(totalPrice + bean_.getNum());

					count++;
				}

				// 渲染饼图
				activity.showPieChart(category, percentage);

				activity.noDataLayout.setVisibility(View.GONE);
				activity.dataLayout.setVisibility(View.VISIBLE);

				// The chart and data layout are already shown at this point. With a code other
				// than "0000" they stay visible, only the description is toasted, and hotList
				// keeps its previous rows.
				String result_code = bean.getResultCode();
				String result_text = bean.getResultDesc();
				if (result_code.equals("0000")) {
					// 将获得到的数据放入列表中，用于显示
					activity.hotList.clear();
					// Clearing first makes each response replace the shown rows rather than append
					// to them.
					activity.hotList.addAll(bean.getItem());
					activity.refreshList();
				} else {
					Toast.makeText(activity, result_text, Toast.LENGTH_SHORT).show();
				}
			} else {
				activity.noDataLayout.setVisibility(View.VISIBLE);
				activity.dataLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onResponeFailure(String message) {
		// A message contained in the not-found literal shows the no-data layout. Any other message
		// goes to the base handling.
		if ("未找到数据未获取到数据".contains(message)) {
			activity.noDataLayout.setVisibility(View.VISIBLE);
			activity.dataLayout.setVisibility(View.GONE);
		} else {
			super.onResponeFailure(message);
		}
	}

	@Override
	public void onSuccess(Object data) {
		renderHotList((ReportHotListBean) data);
	}

}
