/*
 * Saves shop details: store name, industry, contact and phone go into a ShopBean that send posts
 * as JSON to the shop-setting endpoint.
 */
package com.selvovan.managesystem.net;

import android.content.Context;
import android.util.Log;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.request.ShopBean;

public class ShopSettingEntity extends BaseNetEntity
{
	private String url;
	private ShopBean shopBean = new ShopBean();
	
	public ShopSettingEntity(Context context, AsyncHttpResponseCallback hanlder,
			String storeName, String industry, String contact,
			String tel, String avatar)
	{
		this.context = context;
		this.hanlder = hanlder;
		
		url = ApiUrls.SHOP_SETTING;
		Log.i("url", url);
		
		shopBean.StoreName = storeName;
		shopBean.Industry = industry;
		shopBean.Contact = contact;
		shopBean.Tel = tel;
		
		// Avatar is assigned only when it is not the empty string; a null avatar passes this check
		// and is assigned as is.
		if(!"".equals(avatar)){
			shopBean.Avatar = avatar;
		}
	}
	
	@Override
	public void send() {
		sendPostJson(context, null, false, hanlder, shopBean, url);
	}
}
