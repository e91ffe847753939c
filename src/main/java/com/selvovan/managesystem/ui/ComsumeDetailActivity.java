/*
 * Paged list of consumption records. initView builds the list over the items list and requests
 * page 1 with a dialog. A header refresh reloads page 1 and a footer refresh asks for the next
 * page, both without a dialog. Each reply goes to ComsumeDetailCallback, which receives the
 * activity and a first-page flag. Item clicks are handled by ComsumeDetailItemClickListener.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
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
 * 消费明细: 分页显示消费记录, 点击进入订单详情
 */
public class ComsumeDetailActivity extends BaseActivity implements
		HeaderRefreshListener, FooterRefreshListener {

	View emptyView;
	ListView listView;
	/**
	 * Given to ConsumeListAdapter in initView. refreshList only notifies that adapter and never
	 * replaces it.
	 */
	List<ComsumeListBean.ComsumeListItem> items = new ArrayList<ComsumeListBean.ComsumeListItem>();
	/**
	 * The page about to be requested, starting at 1, with pageSize records per page.
	 */
	int pageNum = 1;
	private final int pageSize = 20;
	private PullToRefreshView refreshView;
	private ConsumeListAdapter adapter;

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		setContentView(R.layout.comsume_detail_layout);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar);
		topBar.setTitle("消费明细");

		NoDataLayout noDataLayout = (NoDataLayout) findViewById(R.id.no_data_layout);
		noDataLayout.setMessage("暂无消费记录");
		emptyView = noDataLayout;

		listView = (ListView) findViewById(R.id.listview_comsume_detail);
		adapter = new ConsumeListAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ComsumeDetailItemClickListener(this));

		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		loadList(true);
	}

	private void loadList(boolean showDialog) {
		ComsumeListSendData data = new ComsumeListSendData();
		data.setPage(String.valueOf(pageNum));
		data.setPageSize(String.valueOf(pageSize));
		// pageNum == 1 tells the callback whether this reply starts the list anew, for both the
		// first load and a header refresh.
		new BaseNetEntity().sendPostJson(this, "正在获取消费明细", showDialog,
				new ComsumeDetailCallback(this, ComsumeListBean.class, pageNum == 1),
				data, ApiUrls.CONSUME_LIST);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		pageNum = 1;
		loadList(false);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {// 加载更多
		// For example, after the first page this requests page 2, records 21 to 40.
		pageNum++;
		loadList(false);
	}

	/**
	 * 结束刷新动画并显示更新时间
	 */
	final void dismissLoading() {
		refreshView.onRefreshComplete();
		// toLocaleString formats the time in the device locale.
		refreshView.setLastUpdated("更新于:" + new Date().toLocaleString());
	}

	final void refreshList() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {

	}
}
