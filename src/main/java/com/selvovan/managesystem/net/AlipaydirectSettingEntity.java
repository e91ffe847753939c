/*
 * Builds an Alipay direct payment-setting request: the constructor fills a PaySettingBean with
 * partner id, key and email under the alipaydirect gateway, and send posts it as JSON to the
 * pay-setting endpoint, forwarding the caller's message and flag.
 */
package com.selvovan.managesystem.net;

import android.content.Context;
import android.util.Log;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.request.PaySettingBean;

public class AlipaydirectSettingEntity extends BaseNetEntity 
{
	private String url;
	private String msg;
	private boolean isShow;
	private PaySettingBean alipayBean = new PaySettingBean();
	public AlipaydirectSettingEntity(Context context,AsyncHttpResponseCallback hanlder,
			String partnerId,String partnerKey,String email,String userpayId,
			boolean isFirst,String msg,boolean isShow)
	{
		this.context = context;
		this.hanlder = hanlder;
		this.msg = msg;
		this.isShow = isShow;
		
		url = ApiUrls.PAY_SETTING;
		Log.i("url", url);
		
		// PayId is set only when updating an existing setting; on first setup it is left
		// untouched.
		if(!isFirst)
		{
			alipayBean.PayId = userpayId;
			Log.i("AlipaydirectSettingEntity", "不是第一次设置了：payid：" + userpayId);
		}
		
		alipayBean.PartnerId = partnerId;
		alipayBean.PartnerKey = partnerKey;
		alipayBean.Gateway = "alipaydirect";
		alipayBean.Email = email;
	}
	
	@Override
	public void send() 
	{
		sendPostJson(context, msg, isShow, hanlder, alipayBean, url);
	} 
	
}
