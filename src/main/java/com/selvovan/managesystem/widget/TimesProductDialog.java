package com.selvovan.managesystem.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.TimesProductsBean;

public class TimesProductDialog extends Dialog {

	Context context;

	ResultCallback listener;

	public TimesProductDialog(Context context, int themeResId,
			ResultCallback listener) {
		super(context, themeResId);
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Builds the dialog, which sets the title and sends the request for the products, once a
	 * dialog: create() marks it built, so that show() does not build it and request again.
	 */
	public void reload() {
		this.create();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list_dialog);

		TextView textView = (TextView) this.findViewById(R.id.title);
		textView.setText("请选择充次项目");

		// Each onCreate sends a new request, and the response goes to TimesProductsCallback for
		// this dialog.
		BaseNetEntity entity = new BaseNetEntity();
		entity.sendGetParams(context, "正在加载充次项目数据。。。", true, new TimesProductsCallback(
				this, TimesProductsBean.class), null, ApiUrls.GET_TIMES_PRODUCTS);
	}

}
