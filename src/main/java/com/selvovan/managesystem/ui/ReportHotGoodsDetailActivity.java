/*
 * Detail page for one hot-selling product. It reads the product id and date range from the opening
 * intent and queries that product's sales over the range. The five text views are found before the
 * request is sent and stay package-visible for ReportHotGoodsDetailCallback.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.HotBean;
import com.selvovan.managesystem.net.bean.response.HotGoodsDetailBean;
import com.selvovan.managesystem.widget.TopBarLayout;

/**
 * 热销商品详情: 商品在所选日期内的销售金额、数量和当前库存
 */
public class ReportHotGoodsDetailActivity extends BaseActivity {

	TextView productNameText;
	TextView categoryNameText;
	TextView amountText;
	TextView numText;
	TextView stockText;

	@Override
	public void initData() {
	}

	@Override
	public void initView() {
		setContentView(R.layout.hot_goods_detail_layout);
		((TopBarLayout) findViewById(R.id.top_bar)).setTitle("热销商品详情");
		productNameText = (TextView) findViewById(R.id.tv_goods_name);
		categoryNameText = (TextView) findViewById(R.id.tv_goods_type);
		amountText = (TextView) findViewById(R.id.txv_amount);
		numText = (TextView) findViewById(R.id.txv_goods_num);
		stockText = (TextView) findViewById(R.id.txv_stocks);
		Intent intent = getIntent();
		HotBean bean = new HotBean();
		// The extras "id", "startTime" and "stopTime" must be set by the opener; a missing one
		// leaves that field null.
		bean.ProductId = intent.getStringExtra("id");
		bean.StartDate = intent.getStringExtra("startTime");
		bean.EndDate = intent.getStringExtra("stopTime");
		BaseNetEntity enity = new BaseNetEntity();
		// The query runs whenever the view is built, with no loading text.
		enity.sendPostJson(this, null, true, new ReportHotGoodsDetailCallback(this, HotGoodsDetailBean.class), bean, ApiUrls.HOT_GOODS_DETAIL);
	}

	@Override
	public void onClick(View v) {
	}
}
