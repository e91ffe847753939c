/*
 * Fetches the stored payment setting for one gateway by a GET whose URL is fixed in the
 * constructor.
 */
package com.selvovan.managesystem.net;

import android.content.Context;
import android.util.Log;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.request.GetPaySettingBean;

public class GetPaySettingEntity extends BaseNetEntity
{
	private String url;
	private GetPaySettingBean payBean = new GetPaySettingBean();
	
	public GetPaySettingEntity(Context context, AsyncHttpResponseCallback hanlder,
							String gatway)
	{
		this.context = context;
		this.hanlder = hanlder;
		
		// The gateway name is appended unchanged as the query, so "wechat" gives the setting URL
		// followed by ?gateway=wechat.
		url = ApiUrls.GET_PAY_SETTING + "?gateway=" + gatway;
		Log.i("url", url);
	}
	
	@Override
	public void send() {
		sendGetParams(context,null,true,hanlder,null,url);
	}
}
