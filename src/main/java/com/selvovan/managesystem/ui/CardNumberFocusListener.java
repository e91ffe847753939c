/*
 * When the member-card field loses focus, sends a GET request to the card-check endpoint with the
 * typed number. The reply goes to a new CardCheckCallback, which updates the text and image views
 * given to this listener.
 */
package com.selvovan.managesystem.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

/**
 * 会员卡号输入框失去焦点时校验卡号
 * 
 */
class CardNumberFocusListener implements View.OnFocusChangeListener {

	private final ImageView imageView;
	private final TextView textView;
	final RunACardActivity activity;

	CardNumberFocusListener(RunACardActivity activity, TextView textView, ImageView imageView) {

		this.activity = activity;
		this.textView = textView;
		this.imageView = imageView;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		// Only the focus-lost change starts a check; gaining focus does nothing.
		if (!hasFocus) {
			String memberCard = activity.etMemberCard.getText().toString();
			// Empty input sends no request. Otherwise the number is appended as typed, so card 123
			// becomes CHECK_MEMBER_CARD + "?memberCard=123".
			if (!TextUtils.isEmpty(memberCard)) {
				StringBuilder urlBuilder = new StringBuilder();
				urlBuilder.append(ApiUrls.CHECK_MEMBER_CARD).append("?memberCard=")
						.append(memberCard);

				BaseNetEntity networker = new BaseNetEntity();
				networker.sendGetParams(activity, null, false,
						new CardCheckCallback(this, BaseNetBean.class, textView, imageView), null,
						urlBuilder.toString());
			}
		}
	}
}
