/*
 * Lists member discount rules with pull-to-refresh. initView sets up the top bar's add button, the
 * list, the empty-state message and the refresh view, then starts the first load, whose reply goes
 * to DiscountListCallback. Pulling the header resets pageIndex to 1 and empties the adapter's
 * items before reloading; pulling the footer advances pageIndex and reloads. showDiscountList
 * makes the adapter the first time data arrives and after that updates the existing one. Any
 * screen started for a result that returns RESULT_OK triggers a reload with the loading indicator.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.DiscountListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.MemberDiscountListBean;
import com.selvovan.managesystem.widget.NoDataLayout;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.beehook.managesystem.view.FooterRefreshListener;
import com.beehook.managesystem.view.HeaderRefreshListener;
import com.beehook.managesystem.view.PullToRefreshView;

import java.util.Date;
import java.util.List;

public class MemberDiscountActivity extends BaseActivity implements HeaderRefreshListener, FooterRefreshListener {

	private final int pageSize = 20;
	/**
	 * Starts at 1; a header refresh resets it and each footer refresh adds one.
	 */
	int pageIndex = 1;

	void showDiscountList(
			List<MemberDiscountListBean.DiscountListItem> discountList) {

		DiscountListAdapter adapter = (DiscountListAdapter) listView
				.getAdapter();

		// The first batch of data creates the adapter; later batches reuse it.
		if (adapter == null) {

			DiscountListAdapter newadapter = new DiscountListAdapter(this,
					discountList);

			listView.setAdapter(newadapter);
		} else {
			adapter.getItems().addAll(discountList);
			adapter.setItems(discountList);

			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * GET to MEMBER_DISCOUNT_LIST. showLoading is passed on: the first load and returns from other
	 * screens pass true, and pull refreshes pass false because the pull view shows its own
	 * progress.
	 */
	private void loadDiscounts(boolean showLoading, boolean clear) {

		BaseNetEntity entity = new BaseNetEntity();
		entity.sendGetParams(this, null, showLoading, new DiscountListCallback(
				this, MemberDiscountListBean.class), null, ApiUrls.MEMBER_DISCOUNT_LIST);
	}

	private PullToRefreshView refreshView;

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {

		pageIndex = 1;// 每次刷新均为第一页
		DiscountListAdapter adapter = (DiscountListAdapter) listView
				.getAdapter();
		if (adapter != null) {
			// Empties the current items first, so data after a refresh is not added to the old
			// rows.
			adapter.getItems().clear();
		}
		loadDiscounts(false, false);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		++pageIndex;
		loadDiscounts(false, false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (Activity.RESULT_OK == resultCode) {

			loadDiscounts(true, false);
		}

		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Ends the pull animation and stamps the local time, as "更新于:" followed by the date in locale
	 * format.
	 */
	final void updateRefreshTime() {

		refreshView.onRefreshComplete();

		String updatetime = "更新于:" + new Date().toLocaleString();
		refreshView.setLastUpdated(updatetime);
	}

	@Override
	public void initData() {

	}

	NoDataLayout noDataLayout;
	ListView listView;

	@Override
	public void initView() {

		setContentView(R.layout.activity_member_discount);
		TopBarLayout topLayout = (TopBarLayout) findViewById(R.id.topBar);
		topLayout.setTitle("会员折扣设置");

		TextView addButton = topLayout.getRightButton();
		addButton.setVisibility(View.VISIBLE);
		addButton.setText("新增");
		addButton.setOnClickListener(new DiscountAddClickListener(this));

		noDataLayout = (NoDataLayout) findViewById(R.id.no_data_layout);
		noDataLayout.setMessage("暂无折扣，请添加");

		listView = (ListView) findViewById(R.id.discount_list_view);
		listView.setSelector(R.drawable.selector_listview_color);
		listView.setOnItemClickListener(new DiscountItemClickListener(this));
		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);

		loadDiscounts(true, true);
	}

	@Override
	public void onClick(View view) {

	}

	/**
	 * Takes a View so the layout can bind it as a click handler; opens goods search without
	 * waiting for a result.
	 */
	public void toSearch(View view) {
		
		Intent searchIntent = new Intent(this, GoodsSearchActivity.class);
		startActivity(searchIntent);
	}
}
