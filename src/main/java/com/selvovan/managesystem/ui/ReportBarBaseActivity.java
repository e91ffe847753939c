/*
 * Shared screen for the date-range reports. It keeps the range in requestParams, builds the common
 * views, and leaves each subclass to set its headers and run its own query. The range defaults to
 * the whole current day; the date texts open pickers whose listeners change it, and the search
 * button queries again. Subclasses draw their results through showPieChart and the shared list and
 * total views.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.dialog.DatePickerDialog;
import com.selvovan.managesystem.net.bean.request.BarRequestBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 统计报表基类: 起止日期, 饼图, 列表和合计 (每日综合, 商品消费, 会员充值, 热销商品)
 */
public abstract class ReportBarBaseActivity extends BaseActivity {

	TextView startDateText;
	TextView endDateText;
	/** 请求参数, 日期选择后改它的起止时间 */
	BarRequestBean requestParams = new BarRequestBean();
	ListView listView;
	TextView titleText;
	TextView nameHeaderText;
	TextView amountHeaderText;
	TextView countHeaderText;
	View noDataLayout;
	View dataLayout;
	View summaryLayout;
	LinearLayout chartView;
	View noChartView;
	TextView totalAmountText;
	TextView totalTimesText;

	/** 标题和表头 */
	protected abstract void setHeaderTexts();

	/** 按 requestParams 查询 */
	protected abstract void loadData();

	@Override
	public void initData() {
		// 默认查询今天
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// The range covers the whole day, from midnight to the last second, in "yyyy-MM-dd
		// HH:mm:ss" form.
		requestParams.StartDate = today + " 00:00:00";
		requestParams.EndDate = today + " 23:59:59";
	}

	@Override
	public void initView() {
		setContentView(R.layout.pie_chart_layout);
		titleText = (TextView) findViewById(R.id.title);
		startDateText = (TextView) findViewById(R.id.tv_startDate);
		endDateText = (TextView) findViewById(R.id.tv_stopDate);
		// The first 10 characters are the yyyy-MM-dd part shown in the date fields.
		startDateText.setText(requestParams.StartDate.substring(0, 10));
		endDateText.setText(requestParams.EndDate.substring(0, 10));
		startDateText.setOnClickListener(this);
		endDateText.setOnClickListener(this);
		findViewById(R.id.btn_search).setOnClickListener(this);
		noDataLayout = findViewById(R.id.no_data);
		dataLayout = findViewById(R.id.ll_content);
		chartView = (LinearLayout) findViewById(R.id.ll_pie_chart);
		noChartView = findViewById(R.id.nodata_piechar);
		nameHeaderText = (TextView) findViewById(R.id.tv_left);
		amountHeaderText = (TextView) findViewById(R.id.tv_center);
		countHeaderText = (TextView) findViewById(R.id.tv_right);
		listView = (ListView) findViewById(R.id.listView);
		summaryLayout = findViewById(R.id.ll_total);
		totalAmountText = (TextView) findViewById(R.id.tv_total_money);
		totalTimesText = (TextView) findViewById(R.id.tv_count);
		// Headers are set and the first query sent only after every view is found, since the
		// subclass code fills these views.
		setHeaderTexts();
		loadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_startDate:
			// Each picker starts from the date shown; ReportBarStartDateListener and
			// ReportBarEndDateListener receive the picker's result.
			new DatePickerDialog(startDateText.getText().toString(), this,
					new ReportBarStartDateListener(this), R.style.Dialog_Fullscreen).show();
			break;
		case R.id.tv_stopDate:
			new DatePickerDialog(endDateText.getText().toString(), this,
					new ReportBarEndDateListener(this), R.style.Dialog_Fullscreen).show();
			break;
		case R.id.btn_search:
			loadData();
			break;
		}
	}

	/**
	 * 开始日期不能晚于结束日期; 两者都是补零的 yyyy-MM-dd, 按字符串比较即按日期比较
	 */
	boolean validateDate(String startDate, String endDate) {
		// Equal dates give zero and pass, so a single-day range is allowed.
		return startDate.compareTo(endDate) <= 0;
	}

	void showPieChart(List<String> names, List<Double> values) {
		// The old chart is removed first, so a new query replaces it instead of adding a second
		// chart beside it.
		chartView.removeAllViews();
		chartView.addView(ReportPieBaseActivity.createPieChart(this, names, values),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
	}
}
