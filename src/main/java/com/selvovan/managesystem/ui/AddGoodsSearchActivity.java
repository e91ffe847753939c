/*
 * Keyword search over the product list endpoint: search reads the keyword field, resets page to 1
 * and posts a GetProductListBean with KeyWord set and a loading message shown. Pulls repeat the
 * request for the stored keyword without the dialog. showItems merges each reply into the adapter,
 * and finish sends the adapter's checked map back as selectIds so the picker can carry the checks
 * over.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.ProductListAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.GetProductListBean;
import com.selvovan.managesystem.net.bean.response.ProductListBean;
import com.selvovan.managesystem.net.bean.response.ProductListBean.ProductListItem;
import com.selvovan.managesystem.widget.NoDataLayout;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.beehook.managesystem.view.FooterRefreshListener;
import com.beehook.managesystem.view.HeaderRefreshListener;
import com.beehook.managesystem.view.PullToRefreshView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddGoodsSearchActivity extends BaseActivity implements
		HeaderRefreshListener, FooterRefreshListener {

	/**
	 * Stays null until search runs, so a pull before the first search sends a null KeyWord.
	 */
	private String keyword;
	NoDataLayout noDataLayout;
	ListView listView;
	private PullToRefreshView refreshView;
	int page = 1;
	private final int pageSize = 20;
	ProductListAdapter adapter ;

	@Override
	public void initView() {
		setContentView(R.layout.activity_goods_search);
		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.title_bar);
		topBar.setTitle("搜索添加商品");
		noDataLayout = (NoDataLayout) findViewById(R.id.no_data_layout);
		noDataLayout.setMessage("无匹配的商品");
		listView = (ListView) findViewById(R.id.product_list);
		listView.setSelector(R.drawable.list_selector_background);

		refreshView = (PullToRefreshView) findViewById(R.id.pulltorefreshview);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);
		listView.setOnItemClickListener(new SearchItemClickListener(AddGoodsSearchActivity.this));
	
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
		GetProductListBean bean = new GetProductListBean();
		bean.Page = page;
		bean.PageSize = pageSize;
		bean.KeyWord = keyword;
		// showLoading is also the callback's third argument, so only an explicit search passes
		// true there; pulls pass false.
		entity.sendPostJson(AddGoodsSearchActivity.this, "正在搜索商品",
				showLoading, new AddGoodsSearchCallback(
						AddGoodsSearchActivity.this, ProductListBean.class,
						showLoading), bean, ApiUrls.PRODUCT_LIST);
	}

	/**
	 * The first response creates the adapter. Later responses go through the existing one: page 1
	 * replaces the rows, a later page is added after them.
	 */
	void showItems(List<ProductListItem> items) {

		adapter = (ProductListAdapter) listView
				.getAdapter();
		if (adapter == null) {
			adapter = new ProductListAdapter(AddGoodsSearchActivity.this,
					items);
			listView.setAdapter(adapter);
		} else {
			// Old rows are put in front of the new page, e.g. 20 shown plus 5 new give 25 with the
			// new page last; the merged list then becomes the adapter's.
			if (page > 1)
				items.addAll(0, adapter.getItems());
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
		// Clears the shown items, if any, before reloading page 1.
		page = 1;
		ProductListAdapter adapter = (ProductListAdapter) listView.getAdapter();
		if (adapter != null) {
			// Emptying the adapter's own list keeps stale rows off screen while page 1 loads.
			adapter.getItems().clear();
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
		// Overriding finish makes back and any other finish call return the checked map; with no
		// adapter no result is set, so the caller gets null data and leaves its checks alone.
		Intent intent = new Intent() ;
		ProductListAdapter adapter = (ProductListAdapter) listView.getAdapter() ;
		if (adapter != null) {
			HashMap<String, ProductListItem> mSelectItems = (HashMap<String, ProductListItem>) adapter.getCheckedMap() ;
			intent.putExtra("selectIds", mSelectItems) ;
			setResult(RESULT_OK, intent) ;
		}
		super.finish() ;
	}
	

}
