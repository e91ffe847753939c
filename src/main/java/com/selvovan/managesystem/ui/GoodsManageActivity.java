/*
 * Lists products page by page in a pull-to-refresh list. initView requests page 1, a header pull
 * resets to page 1, and a footer pull advances one page; each then sends a request through
 * loadGoods with the current page. Given the rows of a page, showGoods replaces the adapter's
 * items for page 1 and appends them for later pages. A RESULT_OK return from a child screen
 * reloads page 1, and updateRefreshTime ends the pull animation and stamps the time.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
 * 商品管理
 *

 */

public class GoodsManageActivity extends BaseActivity implements HeaderRefreshListener,FooterRefreshListener{

	private final int pageSize = 20;// 分页的页面默认大小
	/**
	 * The current page is kept between pulls. onHeaderRefresh resets it to 1.
	 */
	private int page = 1;// 第几页（表示加载更多的起始页）
	private PullToRefreshView refreshView;
	NoDataLayout emptyLayout;

	ListView goodsList;



	@Override
	public void initData() {

	}



	/**
	 * 显示商品
	 * @param list
	 */
	void showGoods(List<ProductListItem> list) {
		// The first call creates the adapter with the given list whatever the page is; later calls
		// replace the rows on page 1 and append them otherwise. Example: after pages 1 to 3 of 20
		// rows each the adapter holds 60 rows, and a header pull brings it back to the 20 of page
		// 1.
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
	 * 加载商品
	 */

	private void loadGoods(boolean showProgress, boolean isFirst) {
		BaseNetEntity netEntity = new BaseNetEntity();
		GetProductListBean bean = new GetProductListBean();
		bean.Page = page;
		bean.PageSize = pageSize;
		// isFirst is handed to GoodsListCallback; only initView passes true, and only initView and
		// onActivityResult ask for a progress indicator.
		netEntity.sendPostJson(this, null, showProgress, new GoodsListCallback(this,ProductListBean.class, isFirst), bean, ApiUrls.PRODUCT_LIST);
	}



	/**
	 * 设置下拉刷新或者上拉加载icon的更新时间
	 */
	final void updateRefreshTime() {
		// Stops the pull animation, then shows the time of this refresh in the device's locale
		// format.
		refreshView.onRefreshComplete();
		refreshView.setLastUpdated("更新于:"
				+ new Date().toLocaleString());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//当前一个界面返回的时候重新加载商品列表
		if(resultCode == Activity.RESULT_OK) {
			//不是第一次加载
			page = 1;
			// Any child that returns RESULT_OK, including the search screen whose finish passes
			// back its stored result, causes a full reload from page 1.
			loadGoods(true, false);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pulling the header goes back to page 1. Pulling the footer moves to the next page.
		page = 1;
		loadGoods(false, false);
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page moves forward before the request is sent, and nothing here moves it back if
		// that page brings no rows.
		page++;
		loadGoods(false, false);
	}
	@Override
	public void initView() {
		setContentView(R.layout.activity_goods_manage);
		//设置topBar标题
		TopBarLayout topBarLayout = (TopBarLayout) findViewById(R.id.activity_goods_manage_topbar);
		topBarLayout.setTitle("商品管理");
		TextView addBtn = topBarLayout.getRightButton();
		addBtn.setVisibility(View.VISIBLE);
		addBtn.setText("新增");
		// The top bar's right button becomes the add button, handled by GoodsAddClickListener.
		addBtn.setOnClickListener(new GoodsAddClickListener(this));

		emptyLayout = (NoDataLayout) findViewById(R.id.activity_goods_manage_nodata_layout);
		emptyLayout.setMessage("暂无商品，请添加");

		goodsList = (ListView) findViewById(R.id.activity_goods_manage_goodslist);
		goodsList.setSelector(R.color.global_transparent);
		goodsList.setOnItemClickListener(new GoodsItemClickListener(this));

		refreshView = (PullToRefreshView) findViewById(R.id.activity_goods_manage_layout);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);

		// The first load shows progress and is flagged as the first one.
		loadGoods(true, true);
	}

	/**
	 * 搜索商品
	 * @param v
	 */
	public void toSearch(View v) {
		//启动搜索activity，请求码为1
		startActivityForResult(new Intent(this, GoodsSearchActivity.class), 1);
	}


	@Override
	public void onClick(View v) {
		
	}

}
