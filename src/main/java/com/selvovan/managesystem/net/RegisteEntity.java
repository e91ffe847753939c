/*
 * Sends a registration: user name, password and code go into a RegisteBean that send posts as JSON
 * to the register endpoint.
 */
package com.selvovan.managesystem.net;

import android.content.Context;
import android.util.Log;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.request.RegisteBean;

public class RegisteEntity extends BaseNetEntity
{
	private String url;
	
	private RegisteBean registeBean = new RegisteBean();
	public RegisteEntity(Context context, AsyncHttpResponseCallback hanlder,
						String userName,String pwd,String code)
	{
		this.context = context;
		this.hanlder = hanlder;
		
		url = ApiUrls.REGISTER;
		Log.i("url", url);
		
		registeBean.UserName = userName;
		registeBean.Pwd = pwd;
		registeBean.Code = code;
	}
	
	@Override
	public void send() {
		// A null message and a false flag are passed, so no text is forwarded with this post.
		sendPostJson(context, null, false,hanlder,registeBean,url);
	}
}
