/*
 * Searches staff by keyword, using the staff list layout with the plain search area hidden and a
 * search bar shown. Nothing loads until search() stores the keyword and requests page 1. Later
 * header pulls, footer pulls and successful child results reuse that stored keyword. Paging
 * follows the same rule as the staff list: pageIndex is reset to 1 to replace items and raised to
 * append them. StaffSearchCallback receives whether a dialog was shown.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.StaffListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.GetStaffListBean;
import com.selvovan.managesystem.net.bean.response.StaffListBean;
import com.selvovan.managesystem.net.bean.response.StaffListBean.StaffListItem;
import com.selvovan.managesystem.widget.NoDataLayout;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.beehook.managesystem.view.FooterRefreshListener;
import com.beehook.managesystem.view.HeaderRefreshListener;
import com.beehook.managesystem.view.PullToRefreshView;

import java.util.Date;
import java.util.List;

public class StaffSearchActivity extends BaseActivity implements
		HeaderRefreshListener, FooterRefreshListener {
	ListView listView;
	NoDataLayout noDataLayout;
	private PullToRefreshView refreshView;
	/**
	 * Null until search() runs, so a pull before any search sends a null KeyWord.
	 */
	private String keyword;
	private final int pageSize = 20;
	int pageIndex = 1;

	final void updateRefreshTime() {
		refreshView.onRefreshComplete();
		refreshView.setLastUpdated("更新于:" + new Date().toLocaleString());
	}

	private void loadStaff(String keyword, boolean showDialog) {
		BaseNetEntity api = new BaseNetEntity();
		GetStaffListBean bean = new GetStaffListBean();
		bean.Page = pageIndex;
		bean.PageSize = pageSize;
		// Every page request carries the keyword, so paging stays within one search.
		bean.KeyWord = keyword;
		api.sendPostJson(StaffSearchActivity.this, "正在搜索员工", showDialog,
				new StaffSearchCallback(this,StaffListBean.class, showDialog), bean,
				ApiUrls.GET_STAFF_LIST);
	}

	void bindList(List<StaffListItem> staffList) {
		StaffListAdapter adapter = (StaffListAdapter) listView.getAdapter();
		if (adapter == null) {
			adapter = new StaffListAdapter(StaffSearchActivity.this, staffList);
			listView.setAdapter(adapter);
		} else {
			if (pageIndex == 1) {
				adapter.setItems(staffList);
			} else {
				adapter.getItems().addAll(staffList);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void initData() {
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView page) {
		pageIndex = 1;
		// 尚未搜索时列表还没有适配器
		StaffListAdapter adapter = (StaffListAdapter) listView.getAdapter();
		if (adapter != null) {
			List<StaffListItem> staffList = adapter.getItems();
			staffList.clear();
		}
		loadStaff(keyword, false);
	}

	@Override
	public void initView() {
		// Reuses the staff list layout, switching which search views are visible below.
		setContentView(R.layout.activity_staff_manage);
		TopBarLayout topBarLayout = (TopBarLayout) findViewById(R.id.top_tabbar);
		topBarLayout.setTitle("搜索员工");
		TextView rightButton = topBarLayout.getRightButton();
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("新增");
		rightButton.setOnClickListener(new StaffAddClickListener(this));
		View searchLayoutView = findViewById(R.id.searchLayoutView);
		// The plain search area is hidden and the search bar shown in its place.
		searchLayoutView.setVisibility(View.GONE);
		View searchBarView = findViewById(R.id.search_ll);
		searchBarView.setVisibility(View.VISIBLE);
		noDataLayout = (NoDataLayout) findViewById(R.id.no_data);
		noDataLayout.setMessage("无匹配的员工");
		listView = (ListView) findViewById(R.id.list);
		listView.setSelector(R.drawable.base_item_selector);
		listView.setOnItemClickListener(new StaffItemClickListener(this));
		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView page) {
		pageIndex++;
		loadStaff(keyword, false);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Reloads page 1 with the current keyword after a successful child screen.
			pageIndex = 1;
			loadStaff(keyword, true);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
	}

	public void search(View v) {
		EditText editText = (EditText) findViewById(R.id.search_input);
		// An empty input is stored as "" and sent as is.
		keyword = editText.getText().toString();
		// A new search starts at page 1, so bindList replaces the previous results.
		pageIndex = 1;
		loadStaff(keyword, true);

	}

}
