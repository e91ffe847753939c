/*
 * Product-category screen: onCreate picks the title and whether the next-step views show from the
 * "comefrom" extra, and turns the top bar's right button into an add-category button.
 * loadCategories sends two GETs, one for the category list and one for the progress percent, whose
 * replies go to CategoryListCallback and PercentCallback. nextStep sends the progress bar value
 * and opens MainActivity. It also finishes ShopActivity and MemberListActivity through their
 * static instance fields when they are set, then saves step index 4.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.GetPercentBean;
import com.selvovan.managesystem.net.bean.response.ProductCategoryBean;
import com.selvovan.managesystem.widget.NoDataLayout;
import com.selvovan.managesystem.widget.TopBarLayout;

public class GoodsActivity extends BaseActivity {

	ProgressBar progressBar;
	TextView stepText;
	NoDataLayout noDataLayout;
	ListView categoryList;
	private boolean loaded = true;
	

	/**
	 * Setup is done here in onCreate. initData() and initView() are empty.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_goods_categories);
		this.progressBar = (ProgressBar) this
				.findViewById(R.id.goods_categories_progressBar);
		this.stepText = (TextView) this
				.findViewById(R.id.goods_categories_stapText);

		TopBarLayout topBar = (TopBarLayout) this.findViewById(R.id.top_bar);

		// -1 when the extra is absent; any value other than 0, 1 or 2 leaves the title unset. Only
		// 0 saves step index 3, and only 2 hides both next-step views.
		int comeFrom = this.getIntent().getIntExtra("comefrom", -1);
		switch (comeFrom) {
		case 0: {
			topBar.setTitle("商品类别");
			MsApplication.getInstance().saveStepIndex(3);
			break;
		}
		case 2: {
			topBar.setTitle("商品类别管理");
			this.findViewById(R.id.next_step).setVisibility(View.GONE);
			this.findViewById(R.id.nextstep_rl).setVisibility(
					View.GONE);
			break;
		}
		case 1: {
			topBar.setTitle("商品类别");
			break;
		}
		default:
		}

		// 添加分类
		TextView addButton = topBar.getRightButton();
		addButton.setVisibility(View.VISIBLE);
		addButton.setText("新增");
		// The click listener is given this activity to add a new category.
		addButton.setOnClickListener(new AddCategoryClickListener(this));

		noDataLayout = (NoDataLayout) this.findViewById(R.id.no_data_layout);
		noDataLayout.setMessage("暂无商品类别，请添加");
		categoryList = (ListView) this
				.findViewById(R.id.goods_categories_listview);
		loadCategories();
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {

	}

	@Override
	public void onClick(View v) {

	}

	public void loadCategories() {

		// 获取列表
		BaseNetEntity netEntity = new BaseNetEntity();
		// The category list goes to CategoryListCallback as ProductCategoryBean; the percent=0
		// query goes to PercentCallback as GetPercentBean.
		netEntity.sendGetParams(this, null, true, new CategoryListCallback(GoodsActivity.this, ProductCategoryBean.class),
				null, ApiUrls.PRODUCT_CATEGORY_URL);
		// 获取百分比
		netEntity.sendGetParams(this, null, false, new PercentCallback(this, GetPercentBean.class),
				null, ApiUrls.PERCENT_URL + "?percent=0");

	}

	/**
	 * 下一步
	 */
	public void nextStep(View v) {
		int percent = progressBar.getProgress();
		// A bar at 80 is reported as 100; any other value is sent unchanged, e.g. 60 stays 60.
		if (percent == 80) {
			percent = 100;
		}

		// The request is only started here: MainActivity opens and this activity finishes without
		// waiting for NextStepCallback.
		new BaseNetEntity().sendGetParams(GoodsActivity.this, null, false, new NextStepCallback(
				this, GetPercentBean.class), null, ApiUrls.PERCENT_URL + "?percent="
				+ percent);
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		// Each static instance is checked for null before finish, since either screen may not be
		// open.
		if (ShopActivity.instance != null) {
			ShopActivity.instance.finish();
		}
		if (MemberListActivity.instance != null) {
			MemberListActivity.instance.finish();
		}

		// Step index 4 is saved after the step-3 value that case 0 stored in onCreate.
		MsApplication.getInstance().saveStepIndex(4);
		finish();
	}
}
