/*
 * Builds two achartengine line chart views that compare today with yesterday: one for card
 * application counts and one for income amounts, each going through the same steps. Each method
 * first puts five placeholder time spans in place of a day's list when that list is null or empty.
 * It then lays out shared x positions sized from today's list, copies the per-span numbers into y
 * arrays, and widens the ImageView's left margin to fit the digits of the maximum. Last, it styles
 * a renderer from the inherited helpers, labels the axes and passes titles, x and y arrays to
 * ChartFactory.
 */
package com.selvovan.managesystem.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selvovan.managesystem.net.bean.response.GetDailyApplyCardTotal;
import com.selvovan.managesystem.net.bean.response.GetDailyApplyCardTotal.ApplyCard.DailyApplyTimeCard;
import com.selvovan.managesystem.net.bean.response.GetDailyIncomeTotal;
import com.selvovan.managesystem.net.bean.response.GetDailyIncomeTotal.Income.IncomeTimeAmount;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Builds on ChartBuilder, whose buildRenderer, setBounds and buildDataset both methods call; it
 * holds no fields, so every call builds fresh arrays and a fresh renderer.
 */
public class DailyChartBuilder extends ChartBuilder {
	/**
	 * Creates a chart view comparing today's and yesterday's card applications per time span.
	 *
	 * @param context The context
	 *
	 * @return The graphical view
	 */
	public View buildApplyCardChart(Context context, GetDailyApplyCardTotal data, ImageView bg) {
		// The legend titles
		String[] titles = new String[]{"今天", "昨天" };

		// The x values for the two series
		List<double[]> xy = new ArrayList<double[]>();
		int length = titles.length;
		// data and data.Item must be non-null; only the Today and Yesterday lists may be null or
		// empty, and then five placeholders that carry only a TimeSpan label take their place.
		List<DailyApplyTimeCard> todaySeries = data.Item.Today;
		if(todaySeries == null || todaySeries.size()==0) {
			todaySeries = new ArrayList<>();
			for (int i = 0; i < 5; i++) {
				// DailyApplyTimeCard is an inner class of ApplyCard, which is inner to
				// GetDailyApplyCardTotal, so each placeholder needs this chain of enclosing
				// instances.
				DailyApplyTimeCard tmp = new GetDailyApplyCardTotal().new ApplyCard().new DailyApplyTimeCard();
				switch (i) {
					case 0:
						tmp.TimeSpan = "9-11时";
						break;
					case 1:
						tmp.TimeSpan = "11-13时";
						break;
					case 2:
						tmp.TimeSpan = "13-15时";
						break;
					case 3:
						tmp.TimeSpan = "15-17时";
						break;
					case 4:
						tmp.TimeSpan = "17-19时";
						break;
				}
				todaySeries.add(tmp);
			}
		}
		// The x axis is sized from today's list alone. Spans that yesterday's list lacks count 0.
		int seriesCount = todaySeries.size();
		// Both series get identical x arrays holding 0, 1, 2 and so on, with two more positions
		// than spans; five spans give 0 to 6 while the y arrays keep five values.
		for (int i = 0; i < length; i++) {
			xy.add(new double[seriesCount + 2]);
			for (int j = 0; j < seriesCount + 2; j++) {
				xy.get(i)[j] = j + 0;
			}
		}
		// The y values for the two series
		List<double[]> values = new ArrayList<double[]>();
		// The y values of the first series
		double[] y1 = new double[seriesCount];
		for (int i = 0; i < seriesCount; i++) {
			y1[i] = todaySeries.get(i).MemberCount;
		}

		// A non-empty yesterday list is used as it is, even if its spans differ from today's,
		// because it is read by position and not matched by TimeSpan.
		List<DailyApplyTimeCard> yesterdaySeries = data.Item.Yesterday;
		if(yesterdaySeries == null || yesterdaySeries.size()==0) {
			yesterdaySeries = new ArrayList<>();
			for (int i = 0; i < 5; i++) {
				DailyApplyTimeCard tmp = new GetDailyApplyCardTotal().new ApplyCard().new DailyApplyTimeCard();
				switch (i) {
					case 0:
						tmp.TimeSpan = "9-11时";
						break;
					case 1:
						tmp.TimeSpan = "11-13时";
						break;
					case 2:
						tmp.TimeSpan = "13-15时";
						break;
					case 3:
						tmp.TimeSpan = "15-17时";
						break;
					case 4:
						tmp.TimeSpan = "17-19时";
						break;
				}
				yesterdaySeries.add(tmp);
			}
		}
		// The y values of the second series
		double[] y2 = new double[seriesCount];
		for (int i = 0; i < seriesCount; i++) {
			// Entries past today's count are dropped; today with five spans and yesterday with
			// three gives {c0, c1, c2, 0, 0}.
			y2[i] = i < yesterdaySeries.size() ? yesterdaySeries.get(i).MemberCount : 0;
		}
		values.add(y1);
		values.add(y2);

		// The maximum comes from the response, not from y1 or y2, and it sets the y range, the top
		// y label and the left margin.
		double maxValue = data.Item.MaxValue;
		// Styling the chart
		int[] colors = new int[]{Color.parseColor("#ec5c51"), Color.parseColor("#94c96f")};
		PointStyle[] styles = new PointStyle[]{PointStyle.POINT,PointStyle.POINT};

		String maxString = "" + (long) maxValue;
		// The margin grows by 0.4 × 10 dp for each digit of the truncated maximum; a maximum of
		// 12345 has five digits, so 20 dp + 5 × 4 dp = 40 dp in pixels.
		int leftpading = (int) (DisplayUtil.dpToPx(context, 20) + maxString.length() * 0.4 * DisplayUtil.dpToPx(context, 10));//动态调整chart宽度
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The background gets the computed left margin, then 25 dp top, 20 dp right and 20 dp
		// bottom, each converted to pixels.
		params.setMargins(leftpading, DisplayUtil.dpToPx(context, 25), DisplayUtil.dpToPx(context, 20), DisplayUtil.dpToPx(context, 20));
		bg.setLayoutParams(params);
		// leftpading is the second entry here as well, so this layout value and the background's
		// left edge move together when the maximum gains digits.
		int[] layout = new int[]{DisplayUtil.dpToPx(context, 10), leftpading, 0, 0};
		int length1 = values.get(0).length;

		XYMultipleSeriesRenderer renderer = buildRenderer(context, colors, styles, layout);

		// The x range passed runs from the first to the last x position, 0 to seriesCount + 1, and
		// the y range ends 10% above the maximum, for example 220 for 200, leaving room above the
		// top label.
		setBounds(renderer, "Project work status", "Date", "Tickets", xy.get(0)[0],
				xy.get(0)[xy.get(0).length - 1], 0, maxValue + (0.1) * maxValue, Color.parseColor("#bbbbbb"), Color.LTGRAY);

		String[] tmpStrings = new String[seriesCount];
		for (int i = 0; i < seriesCount; i++) {
			tmpStrings[i] = todaySeries.get(i).TimeSpan;
		}
		// The break ends the outer loop after one pass, so each span label is added once, at
		// positions 1 through seriesCount, and positions 0 and seriesCount + 1 have no label.
		for (int k = 0; k < titles.length; k++) {
			for (int j = 0; j < tmpStrings.length; j++) {
				if (j < tmpStrings.length) {
					renderer.addXTextLabel(xy.get(0)[j + 1], tmpStrings[j]);
				}
			}
			break;
		}
		// There are just two y labels: "0" at zero and the maximum, truncated to a whole number
		// for its text but placed at the exact value.
		String[] yStrings = {"0", "" + (long) maxValue};
		for (int i = 0; i < 2; i++) {
			if (i == 0) {
				renderer.addYTextLabel(0, yStrings[i]);
			}
			if (i == 1) {
				renderer.addYTextLabel(maxValue, yStrings[i]);
			}
		}
		renderer.p(Color.TRANSPARENT);
		renderer.r(Color.TRANSPARENT);
		renderer.a((float) DisplayUtil.spToPx(context, 10));
		renderer.setYLabelsColor(Color.parseColor("#878787"));
		renderer.d(false);

		int length2 = renderer.getSeriesRendererCount();
		// Every series renderer that buildRenderer created gets the same call, so a third title
		// and color would be styled like the others.
		for (int i = 0; i < length2; i++) {
			renderer.getSeriesRendererAt(i).a(true);
		}
		renderer.i(true);

		renderer.setYLabelsAlign(Paint.Align.RIGHT);

		renderer.t(Color.parseColor("#bbbbbb"));
		renderer.c(true);

		renderer.f(false);
		renderer.b(false, false);
		renderer.e(false);
		renderer.a(true);


		renderer.s(Color.parseColor("#f3f3f3"));
		renderer.g(false);
		renderer.b(Color.parseColor("#f3f3f3"));

		return ChartFactory.getLineChartView(context, buildDataset(titles, xy, values), renderer);
	}

	/**
	 * Follows the same steps and preconditions as buildApplyCardChart, but takes each span's
	 * Amount as its y value and swaps the two colors.
	 */
	public View buildIncomeChart(Context context,GetDailyIncomeTotal data,ImageView bg) {
		// The legend titles
		String[] titles = new String[]{"今天", "昨天" };

		// The x values for the two series
		List<double[]> xy = new ArrayList<double[]>();
		int length = titles.length;
		List<IncomeTimeAmount> todaySeries = data.Item.Today;
		if(todaySeries ==null || todaySeries.size()==0) {
			todaySeries = new ArrayList<>();
			for (int i = 0; i < 5; i++) {
				IncomeTimeAmount tmp = new GetDailyIncomeTotal().new Income().new IncomeTimeAmount();
				switch (i){
					case 0:
						tmp.TimeSpan = "9-11时";
						break;
					case 1:
						tmp.TimeSpan = "11-13时";
						break;
					case 2:
						tmp.TimeSpan = "13-15时";
						break;
					case 3:
						tmp.TimeSpan = "15-17时";
						break;
					case 4:
						tmp.TimeSpan = "17-19时";
						break;
				}
				todaySeries.add(tmp);

			}
		}
		// As above, spans that yesterday's list lacks count 0.
		int seriesCount = todaySeries.size();
		for (int i = 0; i < length; i++) {
			xy.add(new double[seriesCount + 2]);
			for (int j = 0; j < seriesCount + 2; j++) {
				xy.get(i)[j] = j + 0;
			}
		}
		// The y values for the two series
		List<double[]> values = new ArrayList<double[]>();
		// The y values of the first series
		double[] y1 = new double[seriesCount];
		for (int i = 0; i < seriesCount; i++) {
			y1[i] = todaySeries.get(i).Amount;
		}

		// As in the card chart, a non-empty yesterday list is read by position and cut to today's
		// count.
		List<IncomeTimeAmount> yesterdaySeries = data.Item.Yesterday;
		if(yesterdaySeries ==null || yesterdaySeries.size()==0) {
			yesterdaySeries = new ArrayList<>();
			for (int i = 0; i < 5; i++) {
				IncomeTimeAmount tmp = new GetDailyIncomeTotal().new Income().new IncomeTimeAmount();
				switch (i){
					case 0:
						tmp.TimeSpan = "9-11时";
						break;
					case 1:
						tmp.TimeSpan = "11-13时";
						break;
					case 2:
						tmp.TimeSpan = "13-15时";
						break;
					case 3:
						tmp.TimeSpan = "15-17时";
						break;
					case 4:
						tmp.TimeSpan = "17-19时";
						break;
				}
				yesterdaySeries.add(tmp);

			}
		}
		// The y values of the second series
		double[] y2 = new double[seriesCount];
		for (int i = 0; i < seriesCount; i++) {
			y2[i] = i < yesterdaySeries.size() ? yesterdaySeries.get(i).Amount : 0;
		}
		values.add(y1);
		values.add(y2);

		double maxValue = data.Item.MaxValue;
		// Styling the chart
		int[] colors = new int[]{Color.parseColor("#94c96f"), Color.parseColor("#ec5c51")};
		PointStyle[] styles = new PointStyle[]{PointStyle.POINT,PointStyle.POINT};

		String maxString = "" + (long) maxValue;
		int leftpading = (int) (DisplayUtil.dpToPx(context, 20) + maxString.length() * 0.4 * DisplayUtil.dpToPx(context, 10));//动态调整chart宽度
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(leftpading, DisplayUtil.dpToPx(context, 25),DisplayUtil.dpToPx(context, 20),DisplayUtil.dpToPx(context, 20));
		bg.setLayoutParams(params);
		int[] layout = new int[]{DisplayUtil.dpToPx(context, 10), leftpading, 0, 0};
		int length1 = values.get(0).length;

		XYMultipleSeriesRenderer renderer = buildRenderer(context, colors, styles, layout);

		setBounds(renderer, "Project work status", "Date", "Tickets", xy.get(0)[0],
				xy.get(0)[xy.get(0).length - 1], 0, maxValue + (0.1) * maxValue, Color.parseColor("#bbbbbb"), Color.LTGRAY);

		String[] tmpStrings = new String[seriesCount];
		for (int i = 0; i < seriesCount; i++) {
			tmpStrings[i] = todaySeries.get(i).TimeSpan;
		}
		for (int k = 0; k < titles.length; k++) {
			for (int j = 0; j < tmpStrings.length; j++) {
				if (j < tmpStrings.length) {
					renderer.addXTextLabel(xy.get(0)[j + 1], tmpStrings[j]);
				}
			}
			break;
		}
		String[] yStrings = {"0", "" + (long) maxValue};
		for (int i = 0; i < 2; i++) {
			if (i == 0) {
				renderer.addYTextLabel(0, yStrings[i]);
			}
			if (i == 1) {
				renderer.addYTextLabel(maxValue, yStrings[i]);
			}
		}
		renderer.p(Color.TRANSPARENT);
		renderer.r(Color.TRANSPARENT);
		renderer.a((float) DisplayUtil.spToPx(context, 10));
		renderer.setYLabelsColor(Color.parseColor("#878787"));
		renderer.d(false);

		int length2 = renderer.getSeriesRendererCount();
		for (int i = 0; i < length2; i++) {
			renderer.getSeriesRendererAt(i).a(true);
		}
		renderer.i(true);

		renderer.setYLabelsAlign(Paint.Align.RIGHT);

		renderer.t(Color.parseColor("#bbbbbb"));
		renderer.c(true);

		renderer.f(false);
		renderer.b(false, false);
		renderer.e(false);
		renderer.a(true);


		renderer.s(Color.parseColor("#f3f3f3"));
		renderer.g(false);
		renderer.b(Color.parseColor("#f3f3f3"));

		return ChartFactory.getLineChartView(context, buildDataset(titles, xy, values), renderer);
	}
}
