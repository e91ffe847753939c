/*
 * Searches products by keyword, using the goods list layout with its normal top bar swapped for a
 * search bar. Nothing loads until search is called; it stores the keyword and requests page 1, and
 * header and footer pulls repeat that keyword on page 1 or the next page. showGoods replaces or
 * appends rows in the same way as the goods list screen. A RESULT_OK from a child screen is stored
 * and handed back in finish, so the screen that opened this one also receives RESULT_OK and can
 * reload.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.ProductListAdapter3;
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
import java.util.List;

/**
 * 搜索商品页面
 */

public class GoodsSearchActivity extends BaseActivity implements HeaderRefreshListener,FooterRefreshListener{
	
	ListView goodsList;
	private PullToRefreshView refreshView;
	NoDataLayout emptyLayout;
		
	private final int pageSize = 20;// 分页的页面默认大小
	/**
	 * page and keyword together describe the current query, and footer pulls reuse both.
	 */
	int page = 1;// 第几页（表示加载更多的起始页）
	private String keyword;
	
	/**
	 * 调用的页面回传值（添加商品之后需要调用）
	 */
	private int resultCode = 0;
		
	@Override
	public void initData() {
		
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
        page = 1;// 从第一页开始
        // Before the first search keyword is still null, so a pull at that point sends a null
        // KeyWord.
        searchGoods(keyword, false);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {//加载更多
		// Each footer pull asks for the next page with the same keyword.
		page++;// 每次都向后移动一页
		searchGoods(keyword, false);
	}
	/**
	 * 显示商品
	 * @param list
	 */
	void showGoods(List<ProductListItem> list) {
		// The first call creates the adapter whatever the page is; later calls replace the rows on
		// page 1 and append them for higher pages, so page 2 after a 20-row page 1 leaves 40 rows.
		ProductListAdapter3 adapter = (ProductListAdapter3) goodsList.getAdapter();
		
		if(adapter == null) {
			ProductListAdapter3 o = new ProductListAdapter3(this, list);
			goodsList.setAdapter(o);
		} else {
			if(page == 1)
				adapter.setItems(list);
			else {
				adapter.getItems().addAll(list);
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 搜索商品
	 * @param v
	 */
	public void search(View v) {
		//得到搜索的关键字
		keyword = ((EditText)findViewById(R.id.activity_goods_search_search_input)).getText().toString();
		// A new search always starts from page 1, so its results replace the earlier rows instead
		// of being appended.
		page = 1;
		searchGoods(keyword, true);
	}
	
	private void searchGoods(String keyword, boolean showProgress) {
		BaseNetEntity netEntity = new BaseNetEntity();
		GetProductListBean bean = new GetProductListBean();
		bean.Page = page;
		bean.PageSize = pageSize;
		bean.KeyWord = keyword;
		// The same showProgress flag controls the request's progress and is passed on to
		// GoodsSearchCallback.
		netEntity.sendPostJson(this, "搜索商品中", showProgress, new GoodsSearchCallback(this,ProductListBean.class, showProgress), bean, ApiUrls.PRODUCT_LIST);
	}
	
	/**
	 * 设置下拉刷新或者上拉加载icon的更新时间
	 */
	final void updateRefreshTime() {
		refreshView.onRefreshComplete();
		refreshView.setLastUpdated("更新于:"
				+ new Date().toLocaleString());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//当前一个界面返回才重新搜索
		if(resultCode == Activity.RESULT_OK) {
			// The parameter shadows the field, hence this.resultCode; storing RESULT_OK here makes
			// finish report it to the caller.
			this.resultCode = resultCode;
			page = 1;
			// Reruns the current keyword from page 1 with progress shown.
			searchGoods(keyword, true);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void initView() {
		// Reuses the goods list layout, so every id belongs to activity_goods_manage; the two
		// lines below hide the normal top bar and show the search one.
		setContentView(R.layout.activity_goods_manage);
		//设置topBar标题
		TopBarLayout topBarLayout = (TopBarLayout) findViewById(R.id.activity_goods_manage_topbar);
		topBarLayout.setTitle("商品管理");
		TextView addBtn = topBarLayout.getRightButton();
		addBtn.setVisibility(View.VISIBLE);
		addBtn.setText("新增");
		addBtn.setOnClickListener(new GoodsSearchAddClickListener(this));
		
		findViewById(R.id.activity_goods_manage_normal_topbar).setVisibility(View.GONE);
		findViewById(R.id.activity_goods_manage_search_topbar).setVisibility(View.VISIBLE);
		
		emptyLayout = (NoDataLayout) findViewById(R.id.activity_goods_manage_nodata_layout);
		emptyLayout.setMessage("无匹配的商品");

		goodsList = (ListView) findViewById(R.id.activity_goods_manage_goodslist);
		goodsList.setSelector(R.color.global_transparent);
		goodsList.setOnItemClickListener(new GoodsSearchItemClickListener(this));
		
		refreshView = (PullToRefreshView) findViewById(R.id.activity_goods_manage_layout);
		refreshView.setOnFooterRefreshListener(this);
		// Unlike the goods list screen, no request is sent here, and results appear only after
		// search is called.
		refreshView.setOnHeaderRefreshListener(this);
	}
	
	/**
	 * 返回时把结果码回传给调用的页面
	 */
	@Override
	public void finish() {
		// Stays 0, which is RESULT_CANCELED, unless a child returned RESULT_OK, so the goods list
		// screen reloads only in that case.
		setResult(resultCode);
		super.finish();
	}

}
