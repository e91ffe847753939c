/*
 * Shows the shop's members one page at a time: loadMembers posts a MemberListSendData for
 * pageIndex, and VipFileListCallback toggles the empty layout and calls showMembers. Every reply
 * path ends with updateRefreshTime. Pulling down and each return through onRestart reset pageIndex
 * to 1 so the list is replaced; pulling up advances it so the next page is appended. The top bar's
 * right button starts a new card, and tapping a row opens that member for editing.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.MemberListAdapter2;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.MemberListSendData;
import com.selvovan.managesystem.net.bean.response.MemberListBean;
import com.selvovan.managesystem.net.bean.response.MemberListBean.MemberListItem;
import com.selvovan.managesystem.widget.NoDataLayout;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.beehook.managesystem.view.FooterRefreshListener;
import com.beehook.managesystem.view.HeaderRefreshListener;
import com.beehook.managesystem.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 会员档案: 本店会员分页列表(20 条一页), 可新增、搜索, 点击打开会员资料
 */
public class VipFileActivity extends BaseActivity implements
		HeaderRefreshListener, FooterRefreshListener, AdapterView.OnItemClickListener {

	ListView memberListView;
	NoDataLayout noDataLayout;
	private PullToRefreshView refreshView;
	private MemberListAdapter2 memberAdapter;
	private final int pageSize = 20;
	/**
	 * Read by VipFileListCallback: a no-data reply switches to the empty layout only on page 1.
	 */
	int pageIndex = 1;
	/**
	 * Its order must match the adapter's rows, because onItemClick reads the member by position
	 * from it.
	 */
	List<MemberListItem> memberItems = new ArrayList<MemberListItem>();

	@Override
	public void initData() {
	}

	@Override
	public void initView() {
		setContentView(R.layout.vip_file_layout);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar);
		topBar.setTitle("会员档案");
		TextView addButton = topBar.getRightButton();
		addButton.setVisibility(View.VISIBLE);
		addButton.setText("新增");
		addButton.setOnClickListener(this);
		noDataLayout = (NoDataLayout) findViewById(R.id.nodata_layout);
		noDataLayout.setMessage("暂无会员，请添加");
		memberListView = (ListView) findViewById(R.id.listView1);
		memberListView.setOnItemClickListener(this);
		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);
		// Only this first load shows a progress dialog; every later reload passes false.
		loadMembers(true);
	}

	/** 请求当前页的会员, 含已挂失的 */
	private void loadMembers(boolean showDialog) {
		MemberListSendData sendData = new MemberListSendData();
		sendData.Page = pageIndex;
		sendData.PageSize = pageSize;
		sendData.KeyWord = "";
		sendData.isShowLoss = "true";
		new BaseNetEntity().sendPostJson(this, "正在获取会员列表", showDialog,
				new VipFileListCallback(this, MemberListBean.class), sendData, ApiUrls.MEMBER_SEARCH_URL);
	}

	/** 第 1 页替换列表, 之后的页追加 */
	void showMembers(List<MemberListItem> items) {
		if (pageIndex == 1) {
			// Page 1 takes the reply's list object itself, so later pages are appended to that
			// same list.
			memberItems = items;
		} else {
			memberItems.addAll(items);
		}
		// Created once on the first reply; later pages update the same adapter instead of calling
		// setAdapter again.
		if (memberAdapter == null) {
			memberAdapter = new MemberListAdapter2(this, memberItems);
			memberListView.setAdapter(memberAdapter);
		} else {
			memberAdapter.setItems(memberItems);
			memberAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Called on every reply path so the header or footer spinner stops even after a failure.
	 */
	final void updateRefreshTime() {
		refreshView.onRefreshComplete();
		refreshView.setLastUpdated("更新于:" + new Date().toLocaleString());
	}

	@Override
	public void onClick(View v) {
		// 新增会员
		Intent intent = new Intent(this, RunACardActivity.class);
		// No result is awaited here; the list reloads through onRestart when the user comes back.
		intent.putExtra("COMEFROM", RunACardActivity.COME_FROM_VIP_FILE);
		startActivity(intent);
	}

	public void toSearch(View v) {
		Intent intent = new Intent(this, MemberSearchActivity.class);
		intent.putExtra("FROM", MemberSearchActivity.VIP_FILE_ACTIVITY_TAG);
		startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// MemberListAdapter2.getItem is always null: the member is read from memberItems
		Intent intent = new Intent(this, MemberInfoEditActivity.class);
		intent.putExtra("MENBER_INFO", memberItems.get(position));
		startActivity(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// 新增、修改或删除后回到本页时重新加载
		pageIndex = 1;
		loadMembers(false);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		pageIndex = 1;
		loadMembers(false);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Example: after page 1 with 20 members, pulling up asks for page 2 and appends its rows
		// after those 20.
		pageIndex++;
		loadMembers(false);
	}
}
