/*
 * Paged product picker: requestList posts a GetProductListBean (current page, 20 per page, and the
 * cardNum extra as MemberCard) to the product list endpoint, with ProductListCallback handling the
 * reply. showItems builds or updates the adapter and uses the shared page field to choose between
 * replacing and appending, so page must be set before the request whose result it receives. The
 * search screen's checked map comes back through onActivityResult, and comfirmAdd returns the
 * selected items to the caller with RESULT_OK.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 添加商品
 */
public class AddGoodsActivity extends BaseActivity implements
		HeaderRefreshListener, FooterRefreshListener {

	NoDataLayout noDataLayout;
	ListView listView;
	private PullToRefreshView refreshView;
	/**
	 * Fixed page size sent with each request; page is 1-based and only the pull handlers move it.
	 */
	private final int pageSize = 20;
	private int page = 1;
	ProductListAdapter adapter ;

	@Override
	public void initView() {
		setContentView(R.layout.activity_add_goods);

		TopBarLayout topBar = (TopBarLayout) findViewById(R.id.title_bar);
		topBar.setTitle("添加商品");
		topBar.getRightButton().setVisibility(View.GONE);

		noDataLayout = (NoDataLayout) findViewById(R.id.no_data_layout);
		noDataLayout.setMessage("暂无商品，请到“商品管理”页面添加");
		listView = (ListView) findViewById(R.id.product_list);
		listView.setSelector(R.drawable.list_selector_background);

		refreshView = (PullToRefreshView) findViewById(R.id.pulltorefreshview);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);

		// Only this first load shows the loading dialog and asks for the empty-state layout when
		// data is missing; pulls pass false for both.
		requestList(true, true);

	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull restarts at page 1, so showItems replaces the list.
		page = 1;
		requestList(false, false);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		// A footer pull moves on to the next page, so showItems appends the result.
		page = page + 1;
		requestList(false, false);
	}

	void showItems(List<ProductListItem> items) {

		// The adapter is read back from the list view, so the first response, whatever its page,
		// creates it from that page's items.
		adapter = (ProductListAdapter) listView
				.getAdapter();
		if (adapter == null) {
			adapter = new ProductListAdapter(AddGoodsActivity.this,
					items);
			listView.setAdapter(adapter);
		} else {
			// page 1 means the first load or a header pull, so the rows are replaced; e.g. on page
			// 3 the 20 new rows are added to the adapter's own list, giving 60 if each page was
			// full.
			if (page == 1) {
				adapter.setItems(items);
			} else {
				List<ProductListItem> mItems = adapter.getItems();
				mItems.addAll(items);
			}

			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 请求商品列表
	 */
	private void requestList(boolean showLoading, boolean showEmptyOnMissing) {
		Intent intent = getIntent();
		// getStringExtra gives null when the caller put no cardNum, and that null is sent as
		// MemberCard.
		String card = intent.getStringExtra("cardNum");
		BaseNetEntity entity = new BaseNetEntity();
		GetProductListBean bean = new GetProductListBean();
		bean.Page = page;
		bean.PageSize = pageSize;
		bean.MemberCard = card;
		entity.sendPostJson(AddGoodsActivity.this, null, showLoading,
				new ProductListCallback(AddGoodsActivity.this,
						ProductListBean.class, showEmptyOnMissing), bean, ApiUrls.PRODUCT_LIST);
		
		// Set on each request, so each call installs a fresh listener in place of the old one.
		listView.setOnItemClickListener(new AddGoodsItemClickListener(AddGoodsActivity.this));
	}

	/**
	 * 更新刷新控件的时间
	 */
	final void updateRefreshTime() {
		// 完成刷新子view
		refreshView.onRefreshComplete();

		// 更新时间
		Date date = new Date();
		String time = "更新于:" + date.toLocaleString();
		refreshView.setLastUpdated(time);
	}

	/**
	 * Does nothing before the first response (no adapter) or when getSelectedItems returns null;
	 * the ArrayList cast lets the list go into the intent as a Serializable extra.
	 */
	public void comfirmAdd(View view){
		ProductListAdapter adapter = currentAdapter() ;
		if (adapter != null) {
			ArrayList<ProductListItem> items = (ArrayList<ProductListItem>) adapter.getSelectedItems() ;
			if (items != null) {
				Intent intent = new Intent() ;
				intent.putExtra("selectItems", items);
				setResult(RESULT_OK, intent);
				finish() ;
			}
		}
	}
	
	private ProductListAdapter currentAdapter() {
		return (ProductListAdapter)listView.getAdapter() ;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result that carries data is applied, whatever the request or result code, and the
		// search screen's checked map replaces this adapter's.
		if (data != null) {
			HashMap<String, ProductListItem> finalItems = (HashMap<String, ProductListItem>) data.getSerializableExtra("selectIds");
			ProductListAdapter adapter = currentAdapter() ;
			if (adapter != null) {
				adapter.setCheckedMap(finalItems);
				adapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, data) ;
	}
	
	public void toSearch(View view) {
		Intent intent = new Intent(AddGoodsActivity.this, AddGoodsSearchActivity.class) ;
		// Request code 1; onActivityResult does not check it.
		startActivityForResult(intent, 1);
		
	}
}
