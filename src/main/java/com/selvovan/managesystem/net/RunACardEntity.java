/*
 * Posts caller-built RunACardSendData as JSON to the card endpoint, resolving the URL in send
 * rather than in the constructor.
 */
package com.selvovan.managesystem.net;

import android.content.Context;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.bean.request.RunACardSendData;

import org.apache.http.entity.StringEntity;

public class RunACardEntity extends BaseNetEntity {
	private String url;
	private StringEntity stringEntity;
	private RunACardSendData runACardSendData;
	
	public RunACardEntity(Context context, AsyncHttpResponseCallback hanlder,
			RunACardSendData runACardSendData)
	{
		this.context = context;
		this.hanlder = hanlder;
		// The same object is kept, not copied, so caller changes made before send are what gets
		// posted.
		this.runACardSendData=runACardSendData;
	}

	@Override
	public void send()
	{
		url=ApiUrls.RUN_A_CARD;
		System.out.println("########## RunACardEntity url="+url);
		sendPostJson(context, null, false, hanlder, runACardSendData, url);
	}
}
