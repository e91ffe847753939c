/*
 * Holds only a reference to MainActivity, with no other state or behaviour.
 */
package com.selvovan.managesystem.ui;

/**
 * 首页持有的分享对象；首页没有用到它的成员
 */
class ShareUpdater {
	final MainActivity activity;

	ShareUpdater(MainActivity activity) {
		this.activity = activity;
	}
}
