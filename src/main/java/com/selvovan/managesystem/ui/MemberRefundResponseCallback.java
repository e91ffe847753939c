/*
 * Handles the reply to a refund request from MemberRefund. On a "0000" result it copies the
 * trimmed new-card input into the card-number field, shows a toast and closes the screen.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class MemberRefundResponseCallback extends AsyncHttpResponseCallback {

	final MemberRefund activity;

	MemberRefundResponseCallback(MemberRefund activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	public void onRefundSuccess(BaseNetBean o) {
		String code = ((BaseNetBean) o).getResultCode();
		// Any other code leaves the screen open, with no message from this class.
		if ("0000".equals(code)) {
			this.activity.cardNumberInput.setText(this.activity.newCardInput.getText().toString().trim());
			Toast.makeText(this.activity, "退款成功", Toast.LENGTH_SHORT).show();
			this.activity.finish();
		}
	}

	@Override
	public void onSuccess(Object response) {
		onRefundSuccess((BaseNetBean) response);
	}
}
