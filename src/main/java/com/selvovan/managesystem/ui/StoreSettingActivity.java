/*
 * Shows the main paged list of all stores and loads page 1 as soon as initView runs. A header pull
 * reloads page 1 and a footer pull loads the next page; StoreSettingCallback handles each
 * response. showStores replaces the list on page 1 and appends on later pages. toSearch opens
 * StoreSearchActivity with request code 1 and the canAdd flag, and a RESULT_OK coming back reloads
 * page 1 with the progress dialog shown.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.StoreListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.GetStoreListBean;
import com.selvovan.managesystem.net.bean.response.StoreListBean;
import com.selvovan.managesystem.net.bean.response.StoreListBean.StoreItem.StoreInfo;
import com.selvovan.managesystem.widget.NoDataLayout;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.beehook.managesystem.view.FooterRefreshListener;
import com.beehook.managesystem.view.HeaderRefreshListener;
import com.beehook.managesystem.view.PullToRefreshView;

import java.util.Date;
import java.util.List;

/**
 * 门店设置主页面
 */

public class StoreSettingActivity extends BaseActivity implements
		HeaderRefreshListener, FooterRefreshListener {
	/**
	 * The add button is hidden in initView; it is package-visible so other classes in the package
	 * can reach it.
	 */
	TextView addButton;
	// 列表
	ListView listView;
	// 无数据显示视图
	NoDataLayout noDataLayout;
	private PullToRefreshView refreshView;
	private final int pageSize = 20;
	/**
	 * showStores uses this value to decide between replacing and appending, so it must still match
	 * the requested page when the response is handled.
	 */
	int pageIndex = 1;
	/**
	 * Set to false in initView and passed to the search screen as "isIsAdd".
	 */
	boolean canAdd;

	@Override
	public void onClick(View v) {
	}

	@Override
	public void initData() {

	}

	/**
	 * 显示列表数据
	 * @param stores
	 */
	void showStores(List<StoreInfo> stores) {
		// Same logic as in the search screen: create the adapter on the first call, replace items
		// on page 1, append on later pages.
		StoreListAdapter adapter = (StoreListAdapter) listView.getAdapter();
		if (adapter == null) {
			adapter = new StoreListAdapter(this, stores);
			listView.setAdapter(adapter);
		} else {
			if (pageIndex == 1) {
				adapter.setItems(stores);
			} else {
				adapter.getItems().addAll(stores);
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 请求门店数据
	 */
	private void requestStores(boolean showProgress, boolean refreshing) {
		// No keyword is set, so the request lists stores without filtering.
		GetStoreListBean bean = new GetStoreListBean();
		// Each request asks for pageSize (20) rows of the current page.
		bean.Page = pageIndex;
		bean.PageSize = pageSize;
		BaseNetEntity entity = new BaseNetEntity();
		entity.sendPostJson(this, "正在请求分店数据中", showProgress,
				new StoreSettingCallback(this, StoreListBean.class), bean,
				ApiUrls.STORE_LIST);
	}

	final void finishRefresh() {
		refreshView.onRefreshComplete();
		String label = "更新于:" + new Date().toLocaleString();
		refreshView.setLastUpdated(label);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_store_setting);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar);
		topBar.setTitle("门店设置");
		this.addButton = topBar.getRightButton();
		this.addButton.setVisibility(View.GONE);
		this.addButton.setText("新增");
		this.addButton.setOnClickListener(new AddStoreClickListener(this));
		// 无数据显示页面
		this.noDataLayout = (NoDataLayout) findViewById(R.id.no_data_layout);
		this.noDataLayout.setMessage("暂无门店，请添加");
		this.listView = (ListView) findViewById(R.id.shop_list);
		// Uses title_back as the drawable for list item selection.
		this.listView.setSelector(R.drawable.title_back);
		this.listView.setOnItemClickListener(new StoreItemClickListener(this));
		this.refreshView = ((PullToRefreshView) findViewById(R.id.refresh_layout));
		this.refreshView.setOnFooterRefreshListener(this);
		this.refreshView.setOnHeaderRefreshListener(this);
		this.canAdd = false;
		// The first load shows a progress dialog, while pulls pass false and rely on the pull
		// indicator instead.
		this.requestStores(true, true);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The header pull starts over at page 1, while the footer pull requests the next page.
		this.pageIndex = 1;
		this.requestStores(false, false);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// There is no upper bound; pageIndex keeps growing with each footer pull.
		this.pageIndex += 1;
		this.requestStores(false, false);
	}

	public void toSearch(View v) {
		Intent i = new Intent(this, StoreSearchActivity.class);
		// StoreSearchActivity reads the same "isIsAdd" key, so both places must use the same
		// string.
		i.putExtra("isIsAdd", this.canAdd);
		// The search screen's add button depends on the canAdd value passed here.
		startActivityForResult(i, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// requestCode is not checked. Reloading starts over at page 1, which replaces the list.
		if (resultCode == Activity.RESULT_OK) {
			// Resetting to page 1 makes showStores replace the list rather than append to it.
			this.pageIndex = 1;
			requestStores(true, false);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
