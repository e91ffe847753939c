/*
 * Lists staff page by page with pull-to-refresh. The activity and its requests share one piece of
 * state, pageIndex. initView loads page 1 with a dialog, a header pull resets pageIndex to 1 and
 * empties the current items, and a footer pull increments pageIndex. Each load posts pageIndex and
 * pageSize to the staff list URL through StaffListCallback, which holds this activity; bindList
 * uses pageIndex to choose between replacing and appending items. bindList and updateRefreshTime
 * are package-visible and are not called inside this class.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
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

public class StaffManageActivity extends BaseActivity implements
		HeaderRefreshListener, FooterRefreshListener {
	ListView listView;
	NoDataLayout noDataLayout;
	private PullToRefreshView refreshView;
	/**
	 * This fixed page size is sent with every request; with size 20, page 3 asks for the third
	 * block of 20.
	 */
	private final int pageSize = 20;
	/**
	 * One-based page number. It is reset to 1 on a header pull or RESULT_OK and raised on a footer
	 * pull, and bindList reads it to decide whether to replace or append.
	 */
	int pageIndex = 1;

	final void updateRefreshTime() {
		refreshView.onRefreshComplete();
		// Stops the refresh animation, then stamps the label with the current local time.
		refreshView.setLastUpdated("更新于:" + new Date().toLocaleString());
	}

	private void loadStaff(boolean showDialog, boolean scroll2Top) {
		BaseNetEntity api = new BaseNetEntity();
		GetStaffListBean bean = new GetStaffListBean();
		// The request uses pageIndex as it stands at call time, so callers must set it before
		// calling loadStaff.
		bean.Page = pageIndex;
		bean.PageSize = pageSize;
		api.sendPostJson(StaffManageActivity.this, null, showDialog, new StaffListCallback(
				this, StaffListBean.class), bean,
				ApiUrls.GET_STAFF_LIST);
	}

	/**
	 * The first bound response creates the adapter from the list as given. After that, page 1
	 * replaces the adapter's items and later pages append to them.
	 */
	void bindList(List<StaffListItem> staffList) {
		StaffListAdapter adapter = (StaffListAdapter) listView.getAdapter();
		if (adapter == null) {
			adapter = new StaffListAdapter(StaffManageActivity.this, staffList);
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
		// Resetting to 1 first makes bindList replace items rather than append them.
		pageIndex = 1;
		StaffListAdapter adapter = (StaffListAdapter) listView.getAdapter();
		if (adapter != null) {
			List<StaffListItem> staffList = adapter.getItems();
			// Clearing the adapter's list in place empties the shown data before the reload;
			// before the first response there is no adapter, so nothing is cleared.
			staffList.clear();
		}
		loadStaff(false, false);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_staff_manage);
		TopBarLayout topBarLayout = (TopBarLayout) findViewById(R.id.top_tabbar);
		topBarLayout.setTitle("员工信息管理");
		TextView rightButton = topBarLayout.getRightButton();
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("新增");
		rightButton.setOnClickListener(new StaffAddClickListener(this));
		noDataLayout = (NoDataLayout) findViewById(R.id.no_data);
		noDataLayout.setMessage("暂无员工，请添加");
		listView = (ListView) findViewById(R.id.list);
		listView.setSelector(R.drawable.base_item_selector);
		listView.setOnItemClickListener(new StaffItemClickListener(this));
		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);
		// The listeners are attached before the first load, which shows a progress dialog.
		loadStaff(true, true);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView page) {
		// Each footer pull asks for the next page, and bindList appends the results.
		pageIndex++;
		loadStaff(false, false);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any RESULT_OK reloads page 1 with a progress dialog, whatever the request code.
		if (resultCode == RESULT_OK) {
			pageIndex = 1;
			loadStaff(true, false);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
	}
	
	public void toSearch(View v){
		// The search screen is opened with startActivity, not for a result.
		Intent intent = new Intent(StaffManageActivity.this,StaffSearchActivity.class);
		startActivity(intent);
	}
	
}
