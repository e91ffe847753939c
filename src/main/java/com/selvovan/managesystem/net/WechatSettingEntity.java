/*
 * Builds a WeChat payment-setting request: partner id, key and app id go into a PaySettingBean
 * under the wechat gateway, and send posts it as JSON to the same pay-setting endpoint the Alipay
 * entity uses.
 */
package com.selvovan.managesystem.net;

import android.content.Context;
import android.util.Log;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.request.PaySettingBean;

public class WechatSettingEntity extends BaseNetEntity {
	private String url;
	private String msg;
	private boolean isShow;
	private PaySettingBean awechatBean = new PaySettingBean();
	public WechatSettingEntity(Context context,AsyncHttpResponseCallback hanlder,
			String partnerId,String partnerKey,String appId,String userpayId,
			boolean isFirst,String msg,boolean isShow)
	{
		this.context = context;
		this.hanlder = hanlder;
		this.msg = msg;
		this.isShow = isShow;
		
		url = ApiUrls.PAY_SETTING;
		Log.i("url", url);
		
		// Only an update carries the existing pay id; a first setup leaves PayId untouched.
		if(!isFirst)
		{
			awechatBean.PayId = userpayId;
			Log.i("WechatSettingEntity", "不是第一次设置了：payid：" + userpayId);
		}
		
		awechatBean.PartnerId = partnerId;
		awechatBean.PartnerKey = partnerKey;
		awechatBean.AppId = appId;
		awechatBean.Gateway = "wechat";
	}
	
	@Override
	public void send() 
	{
		sendPostJson(context, msg, isShow, hanlder, awechatBean, url);
	} 

}
