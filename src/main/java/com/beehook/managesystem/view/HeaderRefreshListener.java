/*
 * Notified by PullToRefreshView when a released downward pull passes the threshold.
 */
package com.beehook.managesystem.view;

/**
 * 下拉(头部)刷新回调
 */
public interface HeaderRefreshListener {
	void onHeaderRefresh(PullToRefreshView view);
}
