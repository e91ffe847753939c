/*
 * Notified by PullToRefreshView when a released upward pull passes the threshold.
 */
package com.beehook.managesystem.view;

/**
 * 上拉(尾部)刷新回调
 */
public interface FooterRefreshListener {
	void onFooterRefresh(PullToRefreshView view);
}
