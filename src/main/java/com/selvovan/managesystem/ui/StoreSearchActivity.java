/*
 * Searches stores by keyword and shows the results page by page in a pull-to-refresh list.
 * search() reads the keyword, resets to page 1 and posts a request. A header pull reloads page 1
 * and a footer pull asks for the next page, both with the last keyword and no progress dialog.
 * showStores replaces or appends adapter items depending on pageIndex. The add button appears only
 * when the "isIsAdd" extra is true. A RESULT_OK from a child screen reloads page 1 and is saved so
 * that finish returns it.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
 * 
 * @描述: 门店查询页面
 */

public class StoreSearchActivity extends BaseActivity implements
		HeaderRefreshListener, FooterRefreshListener {
	private TextView addButton;
	// 列表
	ListView listView;
	// 无数据显示视图
	NoDataLayout noDataLayout;
	private PullToRefreshView refreshView;
	private final int pageSize = 20;
	/**
	 * pageIndex is read by showStores, so it must still hold the page of the response when the
	 * results arrive. If a footer pull moves it from 1 to 2, the results are appended; a value of
	 * 1 replaces the list.
	 */
	int pageIndex = 1;
	/**
	 * Stays "" until search() runs, so pulls made before any search send an empty keyword.
	 */
	private String keyword = "";
	/**
	 * Returned by finish(): RESULT_OK once a store was added, changed or deleted from here, so
	 * StoreSettingActivity reloads.
	 */
	private int resultCode = 0;

	@Override
	public void onClick(View v) {
	}

	@Override
	public void initData() {

	}

	/**
	 * 搜索门店信息
	 * @param keyword
	 */
	private void requestStores(String keyword, boolean showProgress) {
		GetStoreListBean bean = new GetStoreListBean();
		// Every request asks for pageSize (20) rows of the current pageIndex.
		bean.Page = pageIndex;
		bean.PageSize = pageSize;
		bean.KeyWord = keyword;
		BaseNetEntity entity = new BaseNetEntity();
		entity.sendPostJson(this, "正在请求分店数据中", showProgress,
				new StoreSearchCallback(this, StoreListBean.class), bean,
				ApiUrls.STORE_LIST);
	}

	/**
	 * 显示列表数据
	 * @param stores
	 */
	void showStores(List<StoreInfo> stores) {
		// The first call creates the adapter from the list. Later calls replace the items on page
		// 1 and otherwise append to the adapter's list.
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

	final void finishRefresh() {
		refreshView.onRefreshComplete();
		// The label uses the device's locale format for the current time.
		String label = "更新于:" + new Date().toLocaleString();
		refreshView.setLastUpdated(label);
	}

	@Override
	public void initView() {
		// Reuses the store-setting layout, which is why its menu search bar is hidden and the
		// top-bar search is shown below.
		setContentView(R.layout.activity_store_setting);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar);
		topBar.setTitle("门店设置");

		this.addButton = topBar.getRightButton();
		// Defaults to false, so the add button stays hidden unless the caller passes true.
		boolean canAdd = getIntent().getBooleanExtra("isIsAdd", false);
		if (canAdd) {
			this.addButton.setVisibility(View.VISIBLE);
		} else {
			this.addButton.setVisibility(View.GONE);
		}
		this.addButton.setText("新增");
		// The listener is attached even when the button is hidden.
		this.addButton.setOnClickListener(new AddStoreClickListener(this));

		// 隐藏标题搜索栏
		View searchView = findViewById(R.id.menu_search_layout);
		searchView.setVisibility(View.GONE);
		findViewById(R.id.top_bar_search).setVisibility(View.VISIBLE);

		// 无数据显示页面
		this.noDataLayout = (NoDataLayout) findViewById(R.id.no_data_layout);
		this.noDataLayout.setMessage("无匹配的门店");
		// No request is sent here, so the list stays empty until a search or a pull.
		listView = (ListView) findViewById(R.id.shop_list);
		listView.setOnItemClickListener(new StoreItemClickListener(this));
		refreshView = (PullToRefreshView) findViewById(R.id.refresh_layout);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pulling the header goes back to page 1 and replaces the list. Pulling the footer advances
		// to the next page and appends.
		pageIndex = 1;
		this.requestStores(this.keyword, false);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		pageIndex += 1;
		this.requestStores(this.keyword, false);
	}

	public void search(View v) {
		EditText keywordText = (EditText) this.findViewById(R.id.search_field);
		// The keyword is sent untrimmed and kept for later pulls.
		this.keyword = keywordText.getText().toString();
		pageIndex = 1;
		requestStores(this.keyword, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is not checked, so any child screen that returns RESULT_OK triggers a
		// reload.
		if (resultCode == RESULT_OK) {
			this.resultCode = resultCode;
			pageIndex = 1;
			requestStores(this.keyword, true);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void finish() {
		// Without a RESULT_OK from a child, this stays 0, which is Activity.RESULT_CANCELED.
		setResult(this.resultCode);
		super.finish();
	}
}
