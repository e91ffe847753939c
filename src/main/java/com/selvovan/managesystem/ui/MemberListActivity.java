/*
 * Lists member categories with an add button. Some entry modes also show a progress bar and a
 * next-step button. The "comefrom" extra picks the mode. Mode 0 saves step index 2 and keeps the
 * progress UI. Mode 1 only keeps it. Modes 2 and 3 hide it and stop the percent request. loadData
 * fetches the categories and, when showPercent is set, the percent. It runs again whenever a
 * started activity returns RESULT_OK. nextStep reports the percent and moves on to GoodsActivity.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean;
import com.selvovan.managesystem.net.bean.response.GetPercentBean;
import com.selvovan.managesystem.widget.NoDataLayout;
import com.selvovan.managesystem.widget.TopBarLayout;

/**
 * 会员类别界面
 *
 */
public class MemberListActivity extends BaseActivity {

	/**
	 * Set in onCreate and never cleared here, so it keeps pointing at the most recently created
	 * instance even after that one finishes.
	 */
	public static MemberListActivity instance;
	ListView memberListView;

	int addRequestCode = 1;
	int editRequestCode = 2;

	TextView titleText;
	ProgressBar progressBar;

	private int comeFrom;
	NoDataLayout noDataLayout;
	/**
	 * Defaults to true, so an absent or unknown comefrom (read as -1) still loads the percent.
	 */
	private boolean showPercent = true;

	/**
	 * Empty; all setup happens in onCreate.
	 */
	@Override
	public void initView() {
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_member_list);
		instance = this;
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.top_bar);
		titleText = (TextView) findViewById(R.id.textView_title);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// -1 when the extra is absent, which takes the default branch and changes nothing.
		comeFrom = getIntent().getIntExtra("comefrom", -1);

		switch (comeFrom) {
		case 0:
			topBar.setTitle("会员类别");
			// Only mode 0 records step index 2.
			MsApplication.getInstance().saveStepIndex(2);
			showPercent = true;
			break;
		case 1:
			topBar.setTitle("会员类别");
			showPercent = true;
			break;
		case 2:
			topBar.setTitle("会员类别管理");
			findViewById(R.id.progressBar_layout).setVisibility(View.GONE);
			findViewById(R.id.next_layout).setVisibility(
					View.GONE); // 下一步按钮
			showPercent = false;
			break;
		case 3:
			topBar.setTitle("会员类别");
			findViewById(R.id.progressBar_layout).setVisibility(View.GONE);
			findViewById(R.id.next_layout).setVisibility(View.GONE);
			showPercent = false;
			break;
		default:

			break;
		}

		TextView rightButton = topBar.getRightButton();

		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText("新增");
		rightButton.setOnClickListener(new MemberListAddClickListener(
				MemberListActivity.this));

		noDataLayout = (NoDataLayout) findViewById(R.id.nodata_layout);
		// Message shown by the no-data layout when the category list is empty.
		noDataLayout.setMessage("暂无会员类别，请添加");

		memberListView = (ListView) findViewById(R.id.listView_member);
		memberListView
				.setOnItemClickListener(new MemberCategoryItemClickListener(
						MemberListActivity.this));

		loadData();
	}

	/**
	 * Reads the current progress and bumps exactly 60 to 80; any other value is sent unchanged,
	 * e.g. 40 stays 40. startActivity runs right after the request is issued, not from its
	 * callback. GoodsActivity gets the same comefrom, so the mode carries forward.
	 */
	public void nextStep(View view) {
		int percent = progressBar.getProgress();
		percent = percent == 60 ? 80 : percent;
		BaseNetEntity request = new BaseNetEntity();
		request.sendGetParams(MemberListActivity.this, "正在提交", true,
				new MemberListPercentOnlyCallback(MemberListActivity.this,
						GetPercentBean.class), null, ApiUrls.PERCENT_URL
						+ "?percent=" + percent);

		Intent intent = new Intent(MemberListActivity.this,
				GoodsActivity.class);
		intent.putExtra("comefrom", comeFrom);
		startActivity(intent);
	}

	private void loadData() {
		BaseNetEntity request = new BaseNetEntity();
		// One request object issues both calls.
		request.sendGetParams(MemberListActivity.this, null, true,
				new MemberCategoryResponseCallback(MemberListActivity.this,
						GetMemberCategoryBean.class), null,
				ApiUrls.MEMBER_CATEGORY_LIST_URL);
		if (showPercent) {
			// No message and false as the flag, unlike the category request; percent=0 is sent.
			request.sendGetParams(MemberListActivity.this, null, false,
					new MemberListPercentCallback(MemberListActivity.this,
							GetPercentBean.class), null, ApiUrls.PERCENT_URL
							+ "?percent=0");
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code counts, so a successful add or edit screen both trigger a reload.
		if (resultCode == RESULT_OK) {
			loadData();
		}
	}

}
