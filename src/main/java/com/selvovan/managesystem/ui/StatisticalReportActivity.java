/*
 * Builds a statistics screen with a daily income chart area, two tabs and a twelve-item report
 * menu. When initView runs, it sets the layout and title, sends a GET for the daily income totals
 * to DailyIncomeCallback with a loading message, and attaches click listeners to the income and
 * apply-card tabs. It then lays out three rows of four menu items, each a quarter of the screen
 * width, and registers a ReportLayoutListener that receives the container, the three rows and the
 * screen width. updateTabSelection switches which of the two tabs is highlighted. Any Throwable
 * thrown in initView is caught and only printed.
 */
package com.selvovan.managesystem.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.GetDailyIncomeTotal;
import com.selvovan.managesystem.util.DisplayUtil;
import com.selvovan.managesystem.widget.TopBarLayout;

public class StatisticalReportActivity extends BaseActivity {
	/**
	 * Width in pixels of each menu item, set in initView before any createMenuItem call. It must
	 * be set first because createMenuItem reads it; a 1080-pixel-wide screen gives 270.
	 */
	private int itemWidth;

	/**
	 * Inflates a new item view, sets the icon as its background and the label as its title, and
	 * gives it a fixed itemWidth with wrap-content height. The click listener receives the same
	 * label text, so editing a label also changes the value that listener gets.
	 */
	private LinearLayout createMenuItem(int iconId, String text) {
		LinearLayout itemView = createItemView();
		ImageView imageView = (ImageView) itemView
				.findViewById(R.id.item_image);
		imageView.setBackgroundResource(iconId);
		TextView textView = (TextView) itemView.findViewById(R.id.item_title);
		textView.setText(text);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		itemView.setLayoutParams(params);
		itemView.setOnClickListener(new ReportMenuClickListener(this, text));
		return itemView;
	}

	@Override
	public void initData() {

	}

	/**
	 * Only "income" selects the income tab. Any other value, including null, selects the
	 * apply-card tab, because "income".equals(type) returns false for null. The selected tab gets
	 * deep-blue text and a visible deep-blue underline, and the other tab gets gray text and a
	 * GONE underline.
	 */
	void updateTabSelection(String type) {
		TextView incomeText = (TextView) findViewById(R.id.income_text);
		ImageView incomeLine = (ImageView) findViewById(R.id.income_line);
		TextView applyCardText = (TextView) findViewById(R.id.apply_card_text);
		ImageView applyCardLine = (ImageView) findViewById(R.id.apply_card_line);
		if ("income".equals(type)) {
			incomeText.setTextColor(getResources().getColor(
					R.color.market_app_deepblue));
			incomeLine.setVisibility(View.VISIBLE);
			incomeLine.setBackgroundColor(getResources().getColor(
					R.color.market_app_deepblue));
			applyCardText.setTextColor(getResources().getColor(R.color.GRAY));
			applyCardLine.setVisibility(View.GONE);
		} else {
			incomeText.setTextColor(getResources().getColor(R.color.GRAY));
			incomeLine.setVisibility(View.GONE);
			applyCardText.setTextColor(getResources().getColor(
					R.color.market_app_deepblue));
			applyCardLine.setVisibility(View.VISIBLE);
			applyCardLine.setBackgroundColor(getResources().getColor(
					R.color.market_app_deepblue));
		}
	}

	private LinearLayout createItemView() {
		// The view is inflated with a null parent, so layout params from the XML root are not
		// applied; createMenuItem sets its own params for this reason.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout view = (LinearLayout) inflater.inflate(
				R.layout.layout_menu_item, null);
		return view;
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_statistical_report);

		try {
			TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar);
			topBar.setTitle("统计报表");
			// The request goes out before the tabs and menu are built. A true flag with the
			// message requests a loading indicator, and the params argument is null.
			new BaseNetEntity().sendGetParams(this, "正在加载图表数据", true,
					new DailyIncomeCallback(this, GetDailyIncomeTotal.class),
					null, ApiUrls.DAILY_INCOME_TOTAL);

			View incomeTab = findViewById(R.id.income_tab);
			View applyCardTab = findViewById(R.id.apply_card_tab);
			incomeTab.setOnClickListener(new DailyIncomeClickListener(this));
			applyCardTab
					.setOnClickListener(new DailyApplyCardClickListener(this));

			LinearLayout layout = (LinearLayout) findViewById(R.id.menu_layout);
			int width = DisplayUtil.getScreenWidth(this);
			// Integer division drops any remainder. On a 1082-pixel-wide screen each item is 270
			// pixels, leaving 2 pixels unused in each row.
			this.itemWidth = width / 4;

			// 第一行
			LinearLayout firstRowLayout = new LinearLayout(this);
			LinearLayout mi1 = createMenuItem(R.drawable.main_daily_report,
					"每日综\n合报表");
			LinearLayout mi2 = createMenuItem(R.drawable.main_goods_stat,
					"商品消\n费统计");
			LinearLayout mi3 = createMenuItem(R.drawable.main_member_stat,
					"会员开\n卡统计");
			LinearLayout mi4 = createMenuItem(R.drawable.main_charging_stat,
					"会员充\n值统计");
			// The new row is already empty. Clearing menu_layout on the next lines removes any
			// children declared in its XML before the three rows are added.
			firstRowLayout.removeAllViewsInLayout();
			firstRowLayout.addView(mi1);
			firstRowLayout.addView(mi2);
			firstRowLayout.addView(mi3);
			firstRowLayout.addView(mi4);
			layout.removeAllViewsInLayout();
			layout.addView(firstRowLayout);
			// 第二行
			LinearLayout secondRowLayout = new LinearLayout(this);
			LinearLayout mi5 = createMenuItem(R.drawable.main_number_stat,
					"会员充\n次统计");
			LinearLayout mi6 = createMenuItem(R.drawable.main_point_stat,
					"积分兑\n换统计");
			LinearLayout mi7 = createMenuItem(R.drawable.main_heat_stat,
					"热销商\n品排行");
			LinearLayout mi8 = createMenuItem(R.drawable.main_vip_stat,
					"忠实会\n员排行");

			// No clear call is needed here because the container was already cleared before the
			// first row was added.
			secondRowLayout.addView(mi5);
			secondRowLayout.addView(mi6);
			secondRowLayout.addView(mi7);
			secondRowLayout.addView(mi8);
			layout.addView(secondRowLayout);

			// 第三行
			LinearLayout thirdRowLayout = new LinearLayout(this);
			LinearLayout mi9 = createMenuItem(R.drawable.main_lost_stat,
					"会员挂\n失统计");
			LinearLayout mi10 = createMenuItem(R.drawable.main_change_stat,
					"会员换\n卡统计");
			LinearLayout mi12 = createMenuItem(R.drawable.main_refund_stat,
					"会员退\n款统计");
			LinearLayout mi11 = createMenuItem(R.drawable.main_period_stat,
					"会员延\n期统计");

			// Items are added in the order mi9, mi10, mi12, mi11, which is the order they appear
			// on screen.
			thirdRowLayout.addView(mi9);
			thirdRowLayout.addView(mi10);
			thirdRowLayout.addView(mi12);
			thirdRowLayout.addView(mi11);
			layout.addView(thirdRowLayout);

			// A global layout listener can fire on every layout pass of the tree, not just the
			// first one, and it receives the rows and width computed above.
			layout.getViewTreeObserver().addOnGlobalLayoutListener(
					new ReportLayoutListener(this, layout, firstRowLayout,
							width, secondRowLayout, thirdRowLayout));

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
	}
}
