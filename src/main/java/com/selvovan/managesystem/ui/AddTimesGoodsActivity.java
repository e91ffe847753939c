/*
 * Paged picker for count-based products: requestList posts a GetTimesProductListBean with the
 * page, 20 per page and the MemberCard extra to the times product list endpoint, with
 * AddTimesGoodsResponseCallback handling the reply. showItems builds or updates a
 * TimesProductCodeAdapter, replacing rows when page is 1 and appending otherwise, so page must be
 * set before each request. comfirmAdd returns the adapter's selected items as selectItems;
 * toSearch forwards the card to the search screen, whose checked codes come back through
 * onActivityResult.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 添加计次商品
 * 
 */
public class AddTimesGoodsActivity extends BaseActivity implements HeaderRefreshListener, FooterRefreshListener {
	
	NoDataLayout noDataLayout ;
	ListView listView ;
	private PullToRefreshView refreshView ;
	private final int pageSize = 20;
	/**
	 * 1-based page shared by requestList and showItems; the pull handlers change it before they
	 * request.
	 */
	private int page = 1;

	@Override
	public void initView() {
		setContentView(R.layout.activity_add_times_goods) ;
		TopBarLayout topbar = (TopBarLayout) findViewById(R.id.title_bar) ;
		topbar.setTitle("添加商品");
		topbar.getRightButton().setVisibility(View.GONE);
		
		noDataLayout = (NoDataLayout) findViewById(R.id.no_data_layout) ;
		noDataLayout.setMessage("暂无计次商品，请到“商品管理”页面添加");
		listView = (ListView) findViewById(R.id.product_list) ;
		
		refreshView = (PullToRefreshView) findViewById(R.id.pulltorefreshview) ;
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);
		
		// Only the first load shows the loading dialog and the empty layout when data is missing.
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
		// A header pull restarts at page 1, which showItems treats as a replace.
		page = 1;
		requestList(false, false);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		// A footer pull moves to the next page, which showItems appends.
		page += 1 ;
		requestList(false, false);
	}
	
	void showItems(List<TimesProductListBean.TimesProductListItem> items) {
		
		TimesProductCodeAdapter adapter = (TimesProductCodeAdapter) listView.getAdapter();
		if (adapter == null) {
			adapter = new TimesProductCodeAdapter(AddTimesGoodsActivity.this, items); 
			listView.setAdapter(adapter);
		} else {
			// e.g. after two footer pulls page is 3 and the new rows are added to the adapter's
			// own list; a header pull resets to 1 and replaces them.
			if (page == 1) {
				adapter.setItems(items);
			} else {
				List<TimesProductListBean.TimesProductListItem> mItems = adapter.getItems();
				mItems.addAll(items);
			}
			
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 请求商品列表
	 */
	private void requestList(boolean showLoading, boolean showEmptyOnMissing) {
		BaseNetEntity entity = new BaseNetEntity() ;
		GetTimesProductListBean bean = new GetTimesProductListBean() ;
		bean.Page = page ;
		bean.PageSize = pageSize ;
		Intent intent = getIntent() ;
		// Read on each request, so every page uses the card this screen was opened with; a missing
		// extra gives null.
		bean.MemberCard = intent.getStringExtra("MemberCard") ;
		entity.sendPostJson(AddTimesGoodsActivity.this, null, showLoading, new AddTimesGoodsResponseCallback(AddTimesGoodsActivity.this,
				TimesProductListBean.class, showEmptyOnMissing), bean, ApiUrls.TIMES_PRODUCT_LIST);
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
	

	public void comfirmAdd(View view){
		TimesProductCodeAdapter adapter = currentAdapter() ;
		// Before any response there is no adapter, so a toast is shown and the screen stays open.
		if (adapter == null) {
			Toast.makeText(AddTimesGoodsActivity.this, "没有商品...", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent() ;
			List<TimesProductListBean.TimesProductListItem> items = adapter.getSelectedItems();
			// The ArrayList cast lets the selection go into the intent as a Serializable extra.
			ArrayList<TimesProductListBean.TimesProductListItem> finalSelectedItems = (ArrayList<TimesProductListBean.TimesProductListItem>) items ;
			intent.putExtra("selectItems", finalSelectedItems);
			setResult(RESULT_OK, intent);
			finish() ;
		}
	}
	
	private TimesProductCodeAdapter currentAdapter() {
		return (TimesProductCodeAdapter)listView.getAdapter() ;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result that carries data is applied, whatever the codes; the map from the search
		// screen replaces the adapter's checked codes.
		if (data != null) {
			HashMap<String, TimesProductListItem> finalItems = (HashMap<String, TimesProductListItem>) data.getSerializableExtra("selectIds");
			TimesProductCodeAdapter adapter = currentAdapter() ;
			if (adapter != null) {
				adapter.setCheckedCodes(finalItems);
				adapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, data) ;
	}
	
	public void toSearch(View view) {
		// The card is copied into a new intent because the search screen reads MemberCard from its
		// own intent on each request.
		Intent intent = getIntent() ;
		String memberCard = intent.getStringExtra("MemberCard") ;
		intent = new Intent(AddTimesGoodsActivity.this, AddTimesGoodsSearchActivity.class) ;
		intent.putExtra("MemberCard", memberCard) ;
		startActivityForResult(intent, 1);
		
	}
}
