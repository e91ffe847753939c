/*
 * Searches members by keyword, with pull-to-refresh paging. The search button and a header pull
 * reset pageIndex to 1, and a footer pull advances it by one. searchMembers then posts Page,
 * PageSize, KeyWord and isShowLoss to MEMBER_SEARCH_URL. MemberSearchResponseCallback receives the
 * reply and whether a dialog was shown. updateMemberList, resetSearch and updateRefreshTime have
 * package access, so code outside the class can refresh the list and the refresh header.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.MemberListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.MemberListSendData;
import com.selvovan.managesystem.net.bean.response.MemberListBean;
import com.selvovan.managesystem.net.bean.response.MemberListBean.MemberListItem;
import com.selvovan.managesystem.widget.NoDataLayout;
import com.beehook.managesystem.view.FooterRefreshListener;
import com.beehook.managesystem.view.HeaderRefreshListener;
import com.beehook.managesystem.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 会员搜索界面
 *
 */
public class MemberSearchActivity extends BaseActivity implements
		HeaderRefreshListener, FooterRefreshListener {

	ListView memberListView;
	private EditText searchInput;
	private MemberListAdapter memberAdapter;

	/**
	 * 1-based page number sent as Page.
	 */
	int pageIndex = 1;
	private int pageSize = 20;
	/**
	 * The list resetSearch hands to the adapter; it is replaced rather than cleared.
	 */
	List<MemberListItem> memberItems = new ArrayList<MemberListItem>();

	private PullToRefreshView pullToRefreshView;
	NoDataLayout noDataLayout;
	public static String DEPOSIT_ACTIVITY_TAG = "DEPOSITACTIVITY";
	public static String VIP_FILE_ACTIVITY_TAG = "VIPFILEACTIVITY";
	public static String GOODS_CONSUME_ACTIVITY_TAG = "GOODSCOMSUMEACTIVITY";
	public static String INTEGRAL_ACTIVITY_TAG = "INTEGRALACTIVITY";
	public static String MEMBER_BASE_ACTIVITY_TAG = "MEMBERBASEACTIVITY";
	/**
	 * Replaced in initData by the FROM extra, which leaves it null when the extra is absent.
	 */
	String sourceFrom = "";
	/**
	 * Becomes null when the isShowLoss extra is missing, and is sent as is in the request.
	 */
	private String showLoss = "";

	@Override
	public void initData() {
		sourceFrom = getIntent().getStringExtra("FROM");
		showLoss = getIntent().getStringExtra("isShowLoss");
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_member_search);

		TextView backButton = (TextView) findViewById(R.id.button_back);
		backButton.setOnClickListener(this);

		TextView nextButton = (TextView) findViewById(R.id.button_next);
		nextButton.setOnClickListener(this);

		searchInput = (EditText) findViewById(R.id.editText_search);

		pullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		pullToRefreshView.setOnFooterRefreshListener(this);
		pullToRefreshView.setOnHeaderRefreshListener(this);
		pullToRefreshView.setLastUpdated(new Date().toLocaleString());

		noDataLayout = (NoDataLayout) findViewById(R.id.nodata_layout);
		noDataLayout.setMessage("无匹配的会员");

		memberListView = (ListView) findViewById(R.id.listView1);
		memberListView.setSelector(R.drawable.list_selector_holo_light);
		memberListView.setOnItemClickListener(new MemberSearchItemClickListener(
				MemberSearchActivity.this));
	}

	/**
	 * The first call creates the adapter and attaches it; later calls swap its items and notify,
	 * keeping the same adapter.
	 */
	void updateMemberList(List<MemberListItem> memberList) {
		if (memberAdapter == null) {
			memberAdapter = new MemberListAdapter(MemberSearchActivity.this,
					memberList);
			memberListView.setAdapter(memberAdapter);
		} else {
			memberAdapter.setItems(memberList);
			memberAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 清空搜索词和列表
	 */
	void resetSearch() {
		searchInput.setText("");
		pageIndex = 1;
		// A new list rather than clear(), so any list held elsewhere keeps its items.
		memberItems = new ArrayList<MemberListItem>();
		updateMemberList(memberItems);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.button_next:
			pageIndex = 1; // RESET
			searchMembers(true);
			break;
		}
	}

	/**
	 * Empty input shows a toast, ends a pull refresh and sends nothing. Otherwise one page of
	 * pageSize results is requested, filtered by the keyword and showLoss.
	 */
	private void searchMembers(boolean showDialog) {
		String searchValue = searchInput.getText().toString().trim();
		if (searchValue.equals("")) {
			Toast.makeText(MemberSearchActivity.this, "请输入搜索内容",
					Toast.LENGTH_SHORT).show();
			// Also ends a pull refresh that triggered this, so the header does not stay spinning
			// on empty input.
			pullToRefreshView.onRefreshComplete();
		} else {
			MemberListSendData sendData = new MemberListSendData();
			sendData.Page = pageIndex;
			sendData.PageSize = pageSize;
			sendData.KeyWord = searchValue;
			// The value from the isShowLoss intent extra, null if absent.
			sendData.isShowLoss = showLoss;

			BaseNetEntity request = new BaseNetEntity();
			// showDialog both shows the progress message and is passed to the callback: true for
			// the button, false for pulls.
			request.sendPostJson(MemberSearchActivity.this, "正在获取会员列表",
					showDialog, new MemberSearchResponseCallback(
							MemberSearchActivity.this, MemberListBean.class,
							showDialog), sendData, ApiUrls.MEMBER_SEARCH_URL);
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		System.out.println("########## onFooterRefresh");
		// Advanced before the request, whether or not the keyword is empty.
		pageIndex++;
		searchMembers(false);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		System.out.println("########## onHeaderRefresh");
		// A header pull restarts from page 1 with the current keyword.
		pageIndex = 1;
		searchMembers(false);
	}

	final void updateRefreshTime() {
		// Ends the refresh state, then stamps the header with the current local time.
		pullToRefreshView.onRefreshComplete();
		pullToRefreshView.setLastUpdated("更新于:" + new Date().toLocaleString());
	}

}
