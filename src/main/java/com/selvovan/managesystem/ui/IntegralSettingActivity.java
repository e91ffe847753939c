/*
 * Lists gift redemption settings page by page, with pull-to-refresh at both ends. loadList posts
 * the current pageIndex and a fixed pageSize of 20 to INTEGRAL_LIST, and IntegralListCallback
 * receives the reply. updateList merges a page into the adapter, choosing to replace or append by
 * pageIndex, and updateRefreshTime ends the pull and stamps the time. Header pulls restart at page
 * 1, footer pulls move forward one page, and any RESULT_OK from a child screen reloads page 1.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.adapter.IntegralAdapter;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.GetIntegralListBean;
import com.selvovan.managesystem.net.bean.response.IntegralSettingListBean;
import com.selvovan.managesystem.net.bean.response.IntegralSettingListBean.IntegralListItem;
import com.selvovan.managesystem.util.NetworkUtil;
import com.selvovan.managesystem.widget.NoDataLayout;
import com.selvovan.managesystem.widget.TopBarLayout;
import com.beehook.managesystem.view.FooterRefreshListener;
import com.beehook.managesystem.view.HeaderRefreshListener;
import com.beehook.managesystem.view.PullToRefreshView;

import java.util.Date;
import java.util.List;

/**
 * 积分设置页面
 */
public class IntegralSettingActivity extends BaseActivity implements HeaderRefreshListener,
        FooterRefreshListener{

    ListView listView;
    private PullToRefreshView refreshView;
    /**
     * Number of items asked for in each request.
     */
    private final int pageSize = 20;
    /**
     * 1-based page counter shared by loading and updateList. It must still hold the requested page
     * when the reply is applied, because updateList uses it to choose between replacing and
     * appending.
     */
    int pageIndex = 1;
    NoDataLayout noDataLayout;
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_integral_setting);
        TopBarLayout topBarLayout=(TopBarLayout) findViewById(R.id.main_top_bar_layout);
        topBarLayout.setTitle("积分兑换设置");
        TextView addBtn = topBarLayout.getRightButton();
        addBtn.setVisibility(View.VISIBLE);
        addBtn.setText("新增");
        addBtn.setOnClickListener(new AddIntegralClickListener(this));
        noDataLayout = (NoDataLayout) findViewById(R.id.layout_nodata);
        noDataLayout.setMessage("暂无礼品，请添加");
        listView = (ListView) findViewById(R.id.listIntegralSetting);
        listView.setSelector(R.drawable.list_selector_background);
        listView.setOnItemClickListener(new IntegralItemClickListener(this));
        refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        refreshView.setOnFooterRefreshListener(this);
        refreshView.setOnHeaderRefreshListener(this);
        // Only the first load passes true for the loading view.
        loadList(true, true);
    }

    @Override
    public void onClick(View v) {
    } 
    
    /**
     * 加载列表
     * @param addFlag
     * @param showLoadingView 显示加载层
     */
    private void loadList(boolean addFlag,boolean showLoadingView) {
        // showLoadingView reaches only IntegralListCallback. The request itself always uses null
        // progress text.
        BaseNetEntity entity = new BaseNetEntity();
        GetIntegralListBean bean = new GetIntegralListBean();
        bean.Page = pageIndex;
        bean.PageSize =pageSize;
        entity.sendPostJson(this, null,true, new IntegralListCallback(this, IntegralSettingListBean.class, showLoadingView), bean, ApiUrls.INTEGRAL_LIST);
    }
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull resets to page 1. The adapter's items are cleared only when online, so
        // offline the old rows stay on screen and the pull ends at once.
        pageIndex=1;
        // The items are read before the network check, so they are cleared only when a reload will
        // follow.
        List<IntegralListItem> items = listView.getAdapter() != null ? ((IntegralAdapter)listView.getAdapter()).getItems() : null;
        if (!NetworkUtil.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.empty_network_connection, Toast.LENGTH_SHORT).show();
            refreshView.onRefreshComplete();
        }else{
            if (items != null) {
                items.clear();
            }
            loadList(false, false);
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // A footer pull advances to the next page and loads it without the loading view.
        pageIndex++;
        loadList(false, false);
    }
    /**
     * 更新列表
     * @param items
     * @param dataCount
     */
    void updateList(List<IntegralListItem> items,long dataCount) {
        // The first non-empty page creates the adapter. After that, page 1 replaces the adapter's
        // items and later pages are added to them before a redraw.
        if (items != null && items.size() > 0) {
            // Example: pageIndex 2 with 20 items finds an existing adapter, appends the 20 to its
            // list and redraws.
            IntegralAdapter adapter = (IntegralAdapter) listView.getAdapter();
            if (adapter == null) {
                adapter = new IntegralAdapter(this,items);
                listView.setAdapter(adapter);
            } else {
                if (pageIndex == 1) {
                    adapter.setItems(items);
                } else {
                    adapter.getItems().addAll(items);
                }
                adapter.notifyDataSetChanged();
            }
        }else{
           //列表
            if (1 == pageIndex && 0 >= dataCount) {
                listView.setAdapter(null);
            }
        }
    }
    /**
     * 更新下拉刷新时间
     */
    final void updateRefreshTime() {
        String freshtime = new Date().toLocaleString();
        // The pull animation ends first. The stamp then uses the device's locale date format.
        refreshView.onRefreshComplete();
        refreshView.setLastUpdated("更新于:" + freshtime);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK from a child screen reloads page 1 without the loading view.
        if (resultCode == RESULT_OK) {
            pageIndex = 1;
            loadList(true, false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
}
