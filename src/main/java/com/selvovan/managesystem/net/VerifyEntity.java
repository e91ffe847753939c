/*
 * Sends a GET to the verify endpoint with the phone number appended as its query parameter,
 * passing no message and a false flag.
 */
package com.selvovan.managesystem.net;

import android.content.Context;
import android.util.Log;

import com.selvovan.managesystem.common.ApiUrls;

public class VerifyEntity extends BaseNetEntity
{
	private String url;
	
	public VerifyEntity(Context context, AsyncHttpResponseCallback hanlder,
							String phone)
	{
		this.context = context;
		this.hanlder = hanlder;
		
		url = ApiUrls.VERIFY + "?phone=" + phone;
		Log.i("url", url);
	}
	
	@Override
	public void send() {
		sendGetParams(context, null, false,hanlder,null,url);
	}
}
