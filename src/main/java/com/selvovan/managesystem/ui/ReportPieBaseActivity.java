/*
 * Base for the pie-chart reports. It defaults the date range to today inside the shared request
 * bean, builds the layout with chart, detail list and totals, and loads once on start and again on
 * every search. Subclasses set the headers and post request to their own URL, and the reply
 * handling calls showPieChart with matching name and value lists. The request has no page number,
 * so a search simply reloads with whatever dates request currently holds.
 */
package com.selvovan.managesystem.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.Colors;
import com.selvovan.managesystem.dialog.DatePickerDialog;
import com.selvovan.managesystem.net.bean.request.ReportPieBean;
import com.selvovan.managesystem.widget.PieChartView;

import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 饼图报表基类: 起止日期, 饼图, 明细列表和合计 (会员开卡, 会员充次, 忠实会员)
 */
public abstract class ReportPieBaseActivity extends BaseActivity {

	TextView tvStartDate;
	TextView tvEndDate;
	/** 请求参数, 日期选择后改它的起止时间 */
	ReportPieBean request = new ReportPieBean();
	ListView listView;
	TextView tvTitle;
	TextView tvNameHeader;
	TextView tvAmountHeader;
	TextView tvCountHeader;
	View layoutNoData;
	View layoutData;
	LinearLayout chartView;
	View chartEmptyView;
	TextView tvTotalAmount;
	TextView tvTotalCount;

	/** 标题和表头 */
	protected abstract void setHeaderTexts();

	/** 按 request 查询 */
	protected abstract void loadData();

	@Override
	public void initData() {
		// 默认查询今天
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// These are whole-day bounds for today; initView shows only their first 10 characters.
		request.StartDate = today + " 00:00:00";
		request.EndDate = today + " 23:59:59";
	}

	@Override
	public void initView() {
		setContentView(R.layout.pie_chart_layout);
		tvTitle = (TextView) findViewById(R.id.title);
		tvStartDate = (TextView) findViewById(R.id.tv_startDate);
		tvEndDate = (TextView) findViewById(R.id.tv_stopDate);
		// This needs initData to have filled request first, or substring fails.
		tvStartDate.setText(request.StartDate.substring(0, 10));
		tvEndDate.setText(request.EndDate.substring(0, 10));
		tvStartDate.setOnClickListener(this);
		tvEndDate.setOnClickListener(this);
		findViewById(R.id.btn_search).setOnClickListener(this);
		layoutNoData = findViewById(R.id.no_data);
		layoutData = findViewById(R.id.ll_content);
		chartView = (LinearLayout) findViewById(R.id.ll_pie_chart);
		chartEmptyView = findViewById(R.id.nodata_piechar);
		tvNameHeader = (TextView) findViewById(R.id.tv_left);
		tvAmountHeader = (TextView) findViewById(R.id.tv_center);
		tvCountHeader = (TextView) findViewById(R.id.tv_right);
		listView = (ListView) findViewById(R.id.listView);
		tvTotalAmount = (TextView) findViewById(R.id.tv_total_money);
		tvTotalCount = (TextView) findViewById(R.id.tv_count);
		// setHeaderTexts uses the views found above, so it must come after them and before the
		// first load.
		setHeaderTexts();
		loadData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_startDate:
			new DatePickerDialog(tvStartDate.getText().toString(), this,
					new ReportPieStartDateListener(this), R.style.Dialog_Fullscreen).show();
			break;
		case R.id.tv_stopDate:
			new DatePickerDialog(tvEndDate.getText().toString(), this,
					new ReportPieEndDateListener(this), R.style.Dialog_Fullscreen).show();
			break;
		case R.id.btn_search:
			// There is no paging here, so a search just resends request with its current dates.
			loadData();
			break;
		}
	}

	/**
	 * 开始日期不能晚于结束日期; 两者都是补零的 yyyy-MM-dd, 按字符串比较即按日期比较
	 */
	boolean validateDate(String startDate, String endDate) {
		// Equal dates pass, so a single-day range is allowed.
		return startDate.compareTo(endDate) <= 0;
	}

	void showPieChart(List<String> names, List<Double> values) {
		// The old chart is removed first, so repeated searches replace the chart instead of
		// stacking charts.
		chartView.removeAllViews();
		chartView.addView(createPieChart(this, names, values), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * 每项一块扇形, 颜色依次取 Colors.primaryColors, 图例显示名称
	 */
	static View createPieChart(Context context, List<String> names, List<Double> values) {
		// names and values run in parallel: slice i gets names.get(i) and values.get(i), so values
		// needs at least as many entries as names.
		CategorySeries series = new CategorySeries("");
		DefaultRenderer renderer = new DefaultRenderer();
		for (int i = 0; i < names.size(); i++) {
			series.add(names.get(i), values.get(i));
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			// The colours repeat in a cycle. For example, if primaryColors held 4 colours, slice 4
			// would reuse colour 0.
			r.setColor(Colors.primaryColors[i % Colors.primaryColors.length]);
			renderer.addSeriesRenderer(r);
		}
		return new GraphicalView(context, new PieChartView(series, renderer));
	}
}
