/*
 * Receives the reply to the member-card check started by CardNumberFocusListener and shows it by
 * toggling the text and image views passed in. Both delivery paths, raw JSON through onResponse
 * and a typed bean through onSuccess, end in showCardCheckResult.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 会员卡号校验结果回调
 */
class CardCheckCallback extends AsyncHttpResponseCallback {

	final CardNumberFocusListener parent;
	private final ImageView imageView;
	private final TextView textView;

	CardCheckCallback(CardNumberFocusListener parent, Class class1,
			TextView textView, ImageView imageView) {
		super(class1);
		this.parent = parent;
		this.textView = textView;
		this.imageView = imageView;
	}

	public void showCardCheckResult(BaseNetBean response) {
		String resultCode = response.getResultCode();
		// Code "0000" shows the image and hides the text, and "1001" does the reverse; any other
		// code leaves both views as they were.
		if ("0000".equals(resultCode)) {
			textView.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
		} else if ("1001".equals(resultCode)) {
			textView.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
		}
	}

	public void onResponse(Object response) {
		if (response instanceof JSONObject) {
			// A JSON object is turned back into text and parsed into the base bean; any other
			// response type is ignored.
			String responseStr = ((JSONObject) response).toString();
			Gson gson = new Gson();
			BaseNetBean bean = gson.fromJson(responseStr, BaseNetBean.class);
			showCardCheckResult(bean);
		}
	}

	@Override
	public void onSuccess(Object object) {
		showCardCheckResult((BaseNetBean) object);
	}
}
