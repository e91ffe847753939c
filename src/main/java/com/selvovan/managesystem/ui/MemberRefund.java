/*
 * Runs a member refund on top of MemberBaseActivity. setupView turns the shared layout into a
 * refund-amount form with a send-SMS yes/no choice. The choice is kept as the text "true" or
 * "false" in sendSmsView. The setup code and MemberRefundRadioListener write that view, and submit
 * reads it. submit checks the amount against the member's displayed balance and POSTs a
 * MemberRefundBean to MEMBER_REFUND_URL.
 */
package com.selvovan.managesystem.ui;

import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.MemberRefundBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.GetMenberInfoBean;

public class MemberRefund extends MemberBaseActivity {
	TextView sendSmsView;

	/**
	 * busyMsg is the progress text for the request; MemberRefundResponseCallback handles the
	 * BaseNetBean reply.
	 */
	private void postRefund(MemberRefundBean sendData, String busyMsg) {

		BaseNetEntity request = new BaseNetEntity();
		request.sendPostJson(MemberRefund.this, busyMsg, true,
				new MemberRefundResponseCallback(MemberRefund.this,
						BaseNetBean.class), sendData, ApiUrls.MEMBER_REFUND_URL);
	}

	@Override
	public void setupView(TextView title) {
		title.setText("会员退款");
		extraLayout.setVisibility(View.VISIBLE);
		extraDivider.setVisibility(View.VISIBLE);
		hintLabel.setText("请输入退款金额：");
		submitButton.setText("确认退款");
		newCardInput.setBackgroundResource(R.drawable.edittext_bg);
		// Number input with decimals allowed, e.g. 12.5.
		newCardInput.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);

		((LinearLayout) findViewById(R.id.sendSmsLayout))
				.setVisibility(View.VISIBLE);
		findViewById(R.id.sendSmsDivider).setVisibility(View.VISIBLE);

		sendSmsView = (TextView) findViewById(R.id.textView_send_sms_value);
		RadioGroup sendSmsGroup = (RadioGroup) findViewById(R.id.radioGroupIsSend);
		sendSmsGroup
				.setOnCheckedChangeListener(new MemberRefundRadioListener(
						sendSmsView));

		// Seeds sendSmsView from the button checked at setup, so it already holds "true" or
		// "false" before any change event.
		RadioButton sendSmsButton = (RadioButton) findViewById(sendSmsGroup
				.getCheckedRadioButtonId());
		if (sendSmsButton.getText().equals("是")) {
			sendSmsView.setText("true");
		} else {
			sendSmsView.setText("false");
		}

	}

	@Override
	public void submit() {
		// Continues only when checkEmpty returns false for the amount field.
		if (!checkEmpty(newCardInput, "请输入退款金额")) {
			String sendSmsFlag = sendSmsView.getText().toString().trim();
			// The mobile check receives the SMS flag text.
			if (validateMobile(mobileInput, sendSmsFlag)) {
				// check ok
				Double balance, refund;
				// Both the displayed balance and the typed amount must parse as numbers; either
				// failure shows the same toast and stops.
				try {
					balance = new Double(memberBalanceView.getText()
							.toString().trim());
					refund = new Double(newCardInput.getText().toString()
							.trim());
				} catch (NumberFormatException e) {
					Toast.makeText(MemberRefund.this, "退款金额有误，请重新输入",
							Toast.LENGTH_SHORT).show();
					return;
				}

				// Only a refund above the balance is rejected, e.g. 50.01 against 50 stops, while
				// exactly 50 goes through.
				if (refund - balance > 0) {
					Toast.makeText(MemberRefund.this, "退款金额 不能大于会员金额 ",
							Toast.LENGTH_SHORT).show();
				} else {
					MemberRefundBean sendData = new MemberRefundBean();
					sendData.setMemberId(memberId);
					// The trimmed text is sent, not the parsed Double, so the amount reaches the
					// server as typed.
					sendData.setAmount(newCardInput.getText().toString().trim());

					sendData.setIsSendSms(sendSmsView.getText().toString()
							.trim().equals("true") ? true : false);
					// The mobile number is attached only when SMS sending is on.
					if (sendData.isIsSendSms()) { // 如果发送短信则应有
						sendData.setMobile(mobileInput.getText().toString()
								.trim());
					}
					String tip = "会员退款请求中，请稍等";
					postRefund(sendData, tip);
				}
			}
		}
	}


	@Override
	public void onMemberInfoLoaded(GetMenberInfoBean memberInfoBean) {
	}

}
