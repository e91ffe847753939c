package com.selvovan.managesystem.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.ProductNatureBean;

/**
 * 选择商品性质
 */
public class NatureSelectDialog extends Dialog{

	Context context;
	NatureCallback callback;
	public NatureSelectDialog(Context context, int theme ,NatureCallback callback) {
		super(context, theme);
		this.context = context;
		this.callback = callback;
	}
	
	/**
	 * Builds the view and starts the request. The dialog is shown on any successful reply;
	 * create() marks it built, so that show() does not build it and request again.
	 */
	public void showDialog(){
		create();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_list);
		((TextView)findViewById(R.id.title)).setText("请选择商品性质");
		// The nature list is fetched each time the dialog is built.
		BaseNetEntity entity = new BaseNetEntity();
		String requestUrl = ApiUrls.PRODUCT_NATURE_LIST_URL;
		entity.sendGetParams(context, null, true, new NatureListCallback(this, ProductNatureBean.class), null, requestUrl);
	}
}
