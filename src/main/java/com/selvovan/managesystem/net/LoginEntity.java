/*
 * Sends a login: the constructor puts user name and password into a LoginBean, and send posts it
 * as JSON to the login endpoint.
 */
package com.selvovan.managesystem.net;

import android.content.Context;
import android.util.Log;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.request.LoginBean;

public class LoginEntity extends BaseNetEntity
{
	private String url;
	
	private LoginBean loginBean = new LoginBean();
	
	public LoginEntity(Context context, AsyncHttpResponseCallback hanlder,
						String userName, String pwd)
	{
		this.context = context;
		this.hanlder = hanlder;
		
		url = ApiUrls.LOGIN;
		Log.i("url", url);
		
		loginBean.UserName = userName;
		loginBean.Pwd = pwd;
	}
	
	@Override
	public void send() {
		// It is the only post here with a fixed logging-in message and a true flag.
		sendPostJson(context, "正在登陆中...", true,hanlder,loginBean,url);
	}
}
