/*
 * Response handler for a member card change in MemberChangeCard. It keeps the request bean so
 * that, on a 0000 reply, it can put that bean's new card number into cardNumberInput. It then
 * toasts and closes the screen.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.request.MemberChangeCardBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class ChangeCardCallback extends AsyncHttpResponseCallback {

	final MemberChangeCard activity;
	private final MemberChangeCardBean bean;

	ChangeCardCallback(MemberChangeCard activity, Class cls, MemberChangeCardBean bean) {
		super(cls);
		this.activity = activity;
		this.bean = bean;
	}

	public void onChangeSuccess(BaseNetBean o) {
		// Only "0000" shows the new card number, toasts and closes.
		if ("0000".equals(o.getResultCode())) {
			this.activity.cardNumberInput.setText(this.bean.getMemberNewCard());
			Toast.makeText(this.activity, "换卡成功", Toast.LENGTH_SHORT).show();
			this.activity.finish();
		}
	}

	@Override
	public void onSuccess(Object response) {
		onChangeSuccess((BaseNetBean) response);
	}
}
