/*
 * Fills ShopActivity's profile form from a GetShopSettingconfig reply. Name, phone and contact are
 * always written. The industry is written only when it is non-zero, and the avatar is loaded only
 * when a URL is present.
 */
package com.selvovan.managesystem.ui;

import android.text.TextUtils;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetShopSettingconfig;
import com.selvovan.managesystem.util.MediaBitmapCache;

/**
 * Fills the shop form with the saved profile.
 */
class ShopConfigCallback extends AsyncHttpResponseCallback {

	final ShopActivity activity;

	ShopConfigCallback(ShopActivity activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	public void showConfig(GetShopSettingconfig bean) {
		GetShopSettingconfig.Shopconfig config = bean.Item;
		this.activity.storeNameEdit.setText(config.StoreName);
		this.activity.phoneEdit.setText(config.Tel);
		this.activity.contactEdit.setText(config.Contact);
		// Industry 0 means none chosen yet; nextStep then still asks for one.
		if (config.Industry != 0) {
			// The id is kept as text; for example, Industry 3 becomes "3". This is the same field
			// ShopIndustrySelectListener sets.
			this.activity.industry = String.valueOf(config.Industry);
			// Black text marks a chosen industry, as the selection listener also does.
			this.activity.industryView.setTextColor(this.activity.getResources().getColor(R.color.color_black));
			this.activity.industryView.setText(config.IndustryName);
		}
		if (!TextUtils.isEmpty(config.Avatar)) {
			// A new request queue and cache are built on every call. The image listener puts the
			// bitmap into avatarView, and 0 means no placeholder or error image.
			ImageLoader loader = new ImageLoader(Volley.newRequestQueue(this.activity),
					new MediaBitmapCache(this.activity));
			loader.get(config.Avatar, ImageLoader.getImageListener(this.activity.avatarView, 0, 0));
		}
	}

	@Override
	public void onSuccess(Object response) {
		GetShopSettingconfig bean = (GetShopSettingconfig) response;
		showConfig(bean);
	}
}
