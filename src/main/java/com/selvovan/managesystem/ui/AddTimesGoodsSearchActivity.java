/*
 * Keyword search over count-based products for one member card: search stores the keyword, resets
 * page to 1 and posts a GetTimesProductListBean with KeyWord and the MemberCard extra, showing a
 * loading message. Pulls repeat the request for the same keyword without the dialog.
 * TimesSearchCallback handles each reply, showItems merges results into a TimesProductCodeAdapter,
 * and finish hands the adapter's checked codes back as selectIds.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.TimesProductCodeAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.GetTimesProductListBean;
import com.selvovan.managesystem.net.bean.response.TimesProductListBean;
import com.selvovan.managesystem.net.bean.response.TimesProductListBean.TimesProductListItem;
import com.selvovan.managesystem.widget.NoDataLayout;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.beehook.managesystem.view.FooterRefreshListener;
import com.beehook.managesystem.view.HeaderRefreshListener;
import com.beehook.managesystem.view.PullToRefreshView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddTimesGoodsSearchActivity extends BaseActivity implements
		HeaderRefreshListener, FooterRefreshListener {

	/**
	 * null until the first search, so a pull before then sends a null KeyWord.
	 */
	private String keyword;
	NoDataLayout noDataLayout;
	ListView listView;
	private PullToRefreshView refreshView;
	int page = 1;
	private final int pageSize = 20;

	@Override
	public void initView() {
		setContentView(R.layout.activity_goods_search);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.title_bar);
		topBar.setTitle("搜索添加商品");
		noDataLayout = (NoDataLayout) findViewById(R.id.no_data_layout);
		noDataLayout.setMessage("无匹配的计次商品");
		listView = (ListView) findViewById(R.id.product_list);

		refreshView = (PullToRefreshView) findViewById(R.id.pulltorefreshview);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);
		
	}

	@Override
	public void initData() {
	}

	@Override
	public void onClick(View v) {

	}

	public void search(View view) {
		EditText keywordText = (EditText) findViewById(R.id.keyword_edit);
		keyword = keywordText.getText().toString();
		page = 1;
		requestSearch(keyword, true);
	}

	private void requestSearch(String keyword, boolean showLoading) {
		BaseNetEntity entity = new BaseNetEntity();
		GetTimesProductListBean bean = new GetTimesProductListBean();
		bean.Page = page;
		bean.PageSize = pageSize;
		bean.KeyWord = keyword;
		Intent intent = getIntent();
		// The card comes from the intent built in the picker's toSearch; a missing extra gives
		// null.
		bean.MemberCard = intent.getStringExtra("MemberCard");
		entity.sendPostJson(AddTimesGoodsSearchActivity.this, "正在搜索商品",
				showLoading, new TimesSearchCallback(AddTimesGoodsSearchActivity.this,
						TimesProductListBean.class, showLoading),
				bean, ApiUrls.TIMES_PRODUCT_LIST);
	}

	/**
	 * The first response creates the adapter. Later responses go through the existing one: page 1
	 * replaces the rows, a later page is added after them.
	 */
	void showItems(List<TimesProductListBean.TimesProductListItem> items) {
		TimesProductCodeAdapter adapter = (TimesProductCodeAdapter) listView.getAdapter();
		if (adapter == null) {
			adapter = new TimesProductCodeAdapter(AddTimesGoodsSearchActivity.this, items); 
			listView.setAdapter(adapter);
		} else {
			List<TimesProductListBean.TimesProductListItem> mItems = adapter.getItems();
			// Old rows go before the new page, e.g. 40 shown plus 7 new give 47; on page 1 the
			// reply alone replaces the rows.
			if (page > 1)
				items.addAll(0, mItems);
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}

	}

	final void updateRefreshTime() {
		// 完成刷新子view
		refreshView.onRefreshComplete();

		// 更新时间
		Date date = new Date();
		String time = "更新于:" + date.toLocaleString();
		refreshView.setLastUpdated(time);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Clears the current items, if any, then reloads page 1.
		page = 1;
		TimesProductCodeAdapter adapter = (TimesProductCodeAdapter) listView.getAdapter();
		if (adapter != null) {
			List<TimesProductListBean.TimesProductListItem> items = adapter.getItems();
			// The list is emptied in place, and showItems later hands the adapter the page 1 list
			// instead.
			items.clear();
			adapter.notifyDataSetChanged();
		}
		requestSearch(keyword, false);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// A footer pull fetches the next page for the same keyword.
		page++;
		requestSearch(keyword, false);

	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void finish() {
		// Overriding finish makes back and other finish calls return the checked codes; without an
		// adapter no result is set, the caller sees null data and keeps its checks.
		Intent intent = new Intent() ;
		TimesProductCodeAdapter adapter = (TimesProductCodeAdapter) listView.getAdapter() ;
		if (adapter != null) {
			HashMap<String, TimesProductListItem> selectItems = (HashMap<String, TimesProductListItem>) adapter.getCheckedCodes() ;
			intent.putExtra("selectIds", selectItems) ;
			setResult(RESULT_OK, intent) ;
		}
		super.finish() ;
	}
}
