/*
 * Goods consumption report. It posts the shared requestParams as they are and lists the amount for
 * each payment method.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.adapter.GoodsConsumeListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.ReportGoodsComsumeListBean;

import java.util.List;

/**
 * 商品消费统计: 按支付方式的金额
 */
public class ReportGoodsComsumeActivity extends ReportBarBaseActivity {

	private GoodsConsumeListAdapter adapter;

	/**
	 * As in the other reports, the first call sets the adapter and later calls only replace its
	 * items.
	 */
	void showList(List<ReportGoodsComsumeListBean.GoodsComsumeListBean> list) {
		if (adapter == null) {
			adapter = new GoodsConsumeListAdapter(this, list);
			listView.setAdapter(adapter);
		} else {
			adapter.setItems(list);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void setHeaderTexts() {
		titleText.setText("商品消费统计");
		nameHeaderText.setText("支付方式");
		// The middle header is blank and the amount sits under the right-hand column.
		amountHeaderText.setText("");
		countHeaderText.setText("金额");
	}

	@Override
	protected void loadData() {
		BaseNetEntity enity = new BaseNetEntity();
		enity.sendPostJson(this, null, true, new ReportGoodsComsumeCallback(this, ReportGoodsComsumeListBean.class), requestParams, ApiUrls.REPORT_GOODS_CONSUME);
	}
}
