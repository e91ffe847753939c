/*
 * Searches consumption records by keyword, one page at a time. The search button stores the
 * trimmed keyword, resets to page 1 and requests with a dialog. A header refresh reloads page 1
 * and a footer refresh requests the next page, both without a dialog. Every request goes to
 * CONSUME_LIST with a ComsumeSearchCallback, which receives the activity and whether this is a new
 * search.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.ConsumeListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.ComsumeListSendData;
import com.selvovan.managesystem.net.bean.response.ComsumeListBean;
import com.selvovan.managesystem.widget.NoDataLayout;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.beehook.managesystem.view.FooterRefreshListener;
import com.beehook.managesystem.view.HeaderRefreshListener;
import com.beehook.managesystem.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 消费查询: 按关键字(订单号、会员卡号)分页查找消费记录, 点击进入订单详情
 */
public class ComsumeSearchActivity extends BaseActivity implements
		HeaderRefreshListener, FooterRefreshListener {

	View emptyView;
	ListView listView;
	List<ComsumeListBean.ComsumeListItem> items = new ArrayList<ComsumeListBean.ComsumeListItem>();
	int pageNum = 1;
	private final int pageSize = 20;
	private EditText keywordInput;
	/**
	 * 翻页和刷新沿用上一次搜索的关键字
	 */
	private String keyword;
	private PullToRefreshView refreshView;
	private ConsumeListAdapter adapter;

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		setContentView(R.layout.comsume_search_layout);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar);
		topBar.setTitle("消费查询");

		keywordInput = (EditText) findViewById(R.id.edt_keyword);
		findViewById(R.id.btn_search).setOnClickListener(this);

		NoDataLayout noDataLayout = (NoDataLayout) findViewById(R.id.no_data_layout);
		noDataLayout.setMessage("无匹配的消费记录");
		emptyView = noDataLayout;

		listView = (ListView) findViewById(R.id.listview);
		adapter = new ConsumeListAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ComsumeSearchItemClickListener(this));

		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		// No request is sent here, so the list stays empty until the search button is tapped.
		refreshView.setOnFooterRefreshListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_search) {
			// The keyword is trimmed once, here. Text typed afterwards does not change the keyword
			// used for paging.
			keyword = keywordInput.getText().toString().trim();
			pageNum = 1;
			search(true);
		}
	}

	/**
	 * createPage 为 true 时(新的搜索)无数据才显示空页面
	 */
	private void search(boolean createPage) {
		ComsumeListSendData data = new ComsumeListSendData();
		// Before the first search, keyword is still null, so pulling to refresh at that point
		// sends a null keyword.
		data.setKeyWord(keyword);
		data.setPage(String.valueOf(pageNum));
		data.setPageSize(String.valueOf(pageSize));
		// The same flag controls both the loading dialog and what the callback is told, so a
		// header refresh of page 1 still passes false.
		new BaseNetEntity().sendPostJson(this, "正在查询消费记录", createPage,
				new ComsumeSearchCallback(this, ComsumeListBean.class, createPage),
				data, ApiUrls.CONSUME_LIST);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		pageNum = 1;
		search(false);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {// 加载更多
		// For example, after page 2 of a search this requests page 3 with the same keyword.
		pageNum++;
		search(false);
	}

	/**
	 * 结束刷新动画并显示更新时间
	 */
	final void dismissLoading() {
		refreshView.onRefreshComplete();
		refreshView.setLastUpdated("更新于:" + new Date().toLocaleString());
	}

	final void refreshList() {
		adapter.notifyDataSetChanged();
	}
}
