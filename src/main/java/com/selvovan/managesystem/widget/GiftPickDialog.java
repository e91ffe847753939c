package com.selvovan.managesystem.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.GetIntegralGiftBean;

/**
 * 选择要兑换的礼品
 */
public class GiftPickDialog extends Dialog{

	Context context;
	GenericSelectCallback callback;
	public GiftPickDialog(Context context, int theme ,GenericSelectCallback callback) {
		super(context, theme);
		this.context = context;
		this.callback = callback;
	}
	
	/**
	 * Builds the view and starts the request. The dialog is shown only when a non-empty gift list
	 * arrives; create() marks it built, so that show() does not build it and request again.
	 */
	public void showDialog(){
		create();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_list);
		((TextView)findViewById(R.id.title)).setText("请选择要兑换的礼品");
		// The gift list is fetched each time the dialog is built.
		BaseNetEntity entity = new BaseNetEntity();
		String requestUrl = ApiUrls.GIFT_LIST_URL;
		entity.sendGetParams(context, null, true, new GiftListCallback(this, GetIntegralGiftBean.class), null, requestUrl);
	}
}
