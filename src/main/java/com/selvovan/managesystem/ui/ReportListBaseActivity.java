/*
 * Base for the paged date-range reports. It defaults the range to today, builds the shared layout,
 * and sends startDate, endDate, pageIndex and a page size of 20 to whatever URL a subclass passes
 * to sendRequest. Subclasses supply the headers, the request in loadData and refreshList. initView
 * needs initData to have run first, because it cuts the date labels from startDate and endDate and
 * then starts the first load. Search and pull-down reset pageIndex to 1, pull-up moves it forward,
 * and stopLoading closes the refresh indicator.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beehook.managesystem.view.FooterRefreshListener;
import com.beehook.managesystem.view.HeaderRefreshListener;
import com.beehook.managesystem.view.PullToRefreshView;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.dialog.DatePickerDialog;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.ReportListBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 分页报表基类: 起止日期和分页列表, 每页20条 (积分兑换, 挂失, 换卡, 延期, 退款)
 */
public abstract class ReportListBaseActivity extends BaseActivity implements HeaderRefreshListener,
		FooterRefreshListener {

	TextView startDateText;
	TextView endDateText;
	/** 请求的起止时间, 日期选择后改 */
	String startDate;
	String endDate;
	/**
	 * One-based page number sent with every request. It is reset to 1 for a fresh query and
	 * incremented for the next page.
	 */
	int pageIndex = 1;
	private final int pageSize = 20;
	View noDataView;
	View dataView;
	ListView listView;
	TextView titleText;
	TextView headerText1;
	TextView headerText2;
	TextView headerText3;
	private PullToRefreshView refreshView;

	/** 标题和表头 */
	protected abstract void setHeaderTexts();

	/** 查询第 pageIndex 页 */
	protected abstract void loadData();

	/** 列表数据变了 */
	abstract void refreshList();

	@Override
	public void initData() {
		// 默认查询今天
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// The time parts stretch the range over the whole of today. The first 10 characters are
		// the yyyy-MM-dd part that the labels show.
		startDate = today + " 00:00:00";
		endDate = today + " 23:59:59";
	}

	@Override
	public void initView() {
		setContentView(R.layout.report_list_layout);
		titleText = (TextView) findViewById(R.id.title);
		startDateText = (TextView) findViewById(R.id.tv_startDate);
		endDateText = (TextView) findViewById(R.id.tv_stopDate);
		// substring(0, 10) keeps only the date part, and it fails if initData has not set these
		// strings.
		startDateText.setText(startDate.substring(0, 10));
		endDateText.setText(endDate.substring(0, 10));
		startDateText.setOnClickListener(this);
		endDateText.setOnClickListener(this);
		findViewById(R.id.btn_search).setOnClickListener(this);
		noDataView = findViewById(R.id.no_data);
		dataView = findViewById(R.id.ll_content);
		headerText1 = (TextView) findViewById(R.id.tv_left);
		headerText2 = (TextView) findViewById(R.id.tv_center);
		headerText3 = (TextView) findViewById(R.id.tv_right);
		listView = (ListView) findViewById(R.id.listView);
		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		// setHeaderTexts writes to the views found above, so it must stay after the findViewById
		// calls and before the first load.
		setHeaderTexts();
		loadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_startDate:
			// The picker opens at the date the label currently shows.
			new DatePickerDialog(startDateText.getText().toString(), this,
					new ReportListStartDateListener(this), R.style.Dialog_Fullscreen).show();
			break;
		case R.id.tv_stopDate:
			new DatePickerDialog(endDateText.getText().toString(), this,
					new ReportListEndDateListener(this), R.style.Dialog_Fullscreen).show();
			break;
		case R.id.btn_search:
			// A new search starts over at page 1 instead of continuing the previous query's
			// paging.
			pageIndex = 1;
			loadData();
			break;
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// 回到第一页, 回调用它替换列表
		pageIndex = 1;
		loadData();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// 下一页, 回调把它追加到列表
		pageIndex++;
		loadData();
	}

	/**
	 * 开始日期不能晚于结束日期; 两者都是补零的 yyyy-MM-dd, 按字符串比较即按日期比较
	 */
	boolean validateDate(String startDate, String endDate) {
		// Equal dates pass, so a single-day range is allowed.
		return startDate.compareTo(endDate) <= 0;
	}

	/** 以起止时间和页码发出请求 */
	void sendRequest(AsyncHttpResponseCallback callback, String url) {
		// Each call builds a fresh request from the current fields, so date or page changes apply
		// to the next load.
		ReportListBean bean = new ReportListBean();
		bean.StartDate = startDate;
		bean.EndDate = endDate;
		bean.Page = pageIndex;
		bean.PageSize = pageSize;
		new BaseNetEntity().sendPostJson(this, null, true, callback, bean, url);
	}

	/** 收起下拉刷新, 记下更新时间 */
	void stopLoading() {
		refreshView.onRefreshComplete();
		refreshView.setLastUpdated("更新于:" + new Date().toLocaleString());
	}
}
