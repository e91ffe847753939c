/*
 * Requests the industry list with a GET to a fixed endpoint, passing no message or parameters and
 * a true flag to the inherited sender.
 */
package com.selvovan.managesystem.net;

import android.content.Context;
import android.util.Log;

import com.selvovan.managesystem.common.ApiUrls;

public class GetIndustryEntity extends BaseNetEntity
{
	private String url;
	public GetIndustryEntity(Context context, AsyncHttpResponseCallback hanlder)
	{
		this.context = context;
		this.hanlder = hanlder;
		
		url = ApiUrls.INDUSTRY;
		Log.i("url", url);
	}
	
	@Override
	public void send() 
	{
		sendGetParams(context, null, true, hanlder, null, url);
	}
}
