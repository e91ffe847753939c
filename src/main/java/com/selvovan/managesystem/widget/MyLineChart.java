/*
 * Hosts a daily chart inside this RelativeLayout. Each method looks up the chart_frame and
 * zoomin_detail views and has a new DailyChartBuilder build a chart view from the data and the
 * zoom image. It then swaps that view into the frame. Only showIncomeChart inflates
 * activity_home_chart_layout into this view. showApplyCardChart and updateIncomeChart search this
 * view's existing children, so the chart_frame and zoomin_detail views must already be there.
 */
package com.selvovan.managesystem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.GetDailyApplyCardTotal;
import com.selvovan.managesystem.net.bean.response.GetDailyIncomeTotal;
import com.selvovan.managesystem.util.DailyChartBuilder;

public class MyLineChart extends RelativeLayout{

	public MyLineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
	/**
	 * 显示办卡总额图表
	 * @param applyCardData 办卡总额数据
	 */
	public void showApplyCardChart(Context context, GetDailyApplyCardTotal applyCardData){
		RelativeLayout chartLayout = this;
		
		// The casts require chart_frame to be a LinearLayout and zoomin_detail an ImageView.
		LinearLayout chartFrame = (LinearLayout)chartLayout.findViewById(R.id.chart_frame);
		
		ImageView zoomInDetailButton = (ImageView)chartLayout.findViewById(R.id.zoomin_detail);
		
		DailyChartBuilder builder = new DailyChartBuilder();
		View chartView = builder.buildApplyCardChart(context, applyCardData, zoomInDetailButton);
		
		// The frame is emptied first so it only ever holds the newest chart view.
		chartFrame.removeAllViewsInLayout();
		// The chart fills the frame in both directions; the frame converts these params to its own
		// type, keeping the match-parent sizes.
		chartFrame.addView(chartView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	/**
	 * 加载布局并显示收入图表
	 * @param incomeData 收入数据
	 */
	public void showIncomeChart(Context context, GetDailyIncomeTotal incomeData){
		// Because this view is given as the root, inflate attaches the layout to this view and
		// returns this view, so the cast to RelativeLayout holds.
		RelativeLayout chartLayout = (RelativeLayout)((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.activity_home_chart_layout, this);
		
		LinearLayout chartFrame = (LinearLayout)chartLayout.findViewById(R.id.chart_frame);
		
		ImageView zoomInDetailButton = (ImageView)chartLayout.findViewById(R.id.zoomin_detail);
		
		DailyChartBuilder builder = new DailyChartBuilder();
		View chartView = builder.buildIncomeChart(context, incomeData, zoomInDetailButton);
		
		chartFrame.removeAllViewsInLayout();
		chartFrame.addView(chartView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	/**
	 * 在已加载的布局中刷新收入图表
	 * @param incomeData 收入数据
	 */
	public void updateIncomeChart(Context context, GetDailyIncomeTotal incomeData){
		// Unlike showIncomeChart, nothing is inflated here; the views must already be in this
		// layout.
		RelativeLayout chartLayout = this;
		
		LinearLayout chartFrame = (LinearLayout)chartLayout.findViewById(R.id.chart_frame);
		
		ImageView zoomInDetailButton = (ImageView)chartLayout.findViewById(R.id.zoomin_detail);
		
		DailyChartBuilder builder = new DailyChartBuilder();
		View chartView = builder.buildIncomeChart(context, incomeData, zoomInDetailButton);
		
		chartFrame.removeAllViewsInLayout();
		chartFrame.addView(chartView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
