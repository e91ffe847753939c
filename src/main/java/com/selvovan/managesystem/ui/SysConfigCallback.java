/*
 * onSuccess casts the reply to GetSysconfig, and showConfig takes the shop name from its Item. The
 * account comes from MsApplication rather than from the reply. The head image is loaded through
 * Volley only when Avatar is non-empty.
 */
package com.selvovan.managesystem.ui;

import android.text.TextUtils;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.selvovan.managesystem.MsApplication;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetSysconfig;
import com.selvovan.managesystem.util.MediaBitmapCache;

/**
 * Fills the settings header: shop name, login account and shop head image.
 */
class SysConfigCallback extends AsyncHttpResponseCallback {

	final SettingActivity activity;

	SysConfigCallback(SettingActivity activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	public void showConfig(GetSysconfig bean) {
		GetSysconfig.Sysconfig config = bean.Item;
		this.activity.tvNickname.setText(config.StoreName);
		this.activity.tvAccount.setText(MsApplication.getInstance().getUserName());
		if (!TextUtils.isEmpty(config.Avatar)) {
			// A new request queue and MediaBitmapCache are built on each call; passing 0 for both
			// image ids makes Volley's listener leave ivHead untouched while loading and on error.
			ImageLoader loader = new ImageLoader(Volley.newRequestQueue(this.activity),
					new MediaBitmapCache(this.activity));
			loader.get(config.Avatar, ImageLoader.getImageListener(this.activity.ivHead, 0, 0));
		}
	}

	@Override
	public void onSuccess(Object response) {
		showConfig((GetSysconfig) response);
	}
}
