/*
 * Membership extension screen built on MemberBaseActivity. setupView shows the new-expiry-date row
 * and the SMS section, sends taps on the date text to DelayDateClickListener, and copies the SMS
 * radio choice into sendSmsText as "true" or "false". submit needs a chosen date and, when SMS is
 * on, a valid mobile number, then posts a MemberDelayBean to MEMBER_DELAY, whose reply
 * DelayCallback handles.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.DatePickerDialog;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.MemberDelayBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.GetMenberInfoBean;

public class MemberDelay extends MemberBaseActivity {

	/**
	 * Posts the bean as JSON to MEMBER_DELAY with message as the progress text; DelayCallback also
	 * gets the bean.
	 */
	private void postDelay(MemberDelayBean bean, String message) {

		BaseNetEntity entity = new BaseNetEntity();
		entity.sendPostJson(this, message, true, new DelayCallback(this,
				BaseNetBean.class, bean), bean, ApiUrls.MEMBER_DELAY);
	}

	TextView sendSmsText;
	TextView delayDateText;

	/**
	 * Opens a date picker with a fixed starting date string; DelayDatePickListener receives the
	 * chosen date.
	 */
	final void showDatePicker() {

		new DatePickerDialog("2015-12-12", this, new DelayDatePickListener(this), R.style.MyDialog).show();
	}

	@Override
	public void setupView(TextView title) {

		title.setText("会员延期");
		submitButton.setText("确定延期");

		LinearLayout delayDateLayout = (LinearLayout) findViewById(R.id.layout_delay_date);
		delayDateLayout.setVisibility(View.VISIBLE);

		View viewDelayDateLine = findViewById(R.id.layout_delay_div_2);
		viewDelayDateLine.setVisibility(View.VISIBLE);
		delayDateText = (TextView) findViewById(R.id.layout_delay_date_visible);
		delayDateText
				.setOnClickListener(new DelayDateClickListener(this));

		LinearLayout sendSmsLayout = (LinearLayout) findViewById(R.id.layout_sms_1);
		sendSmsLayout.setVisibility(View.VISIBLE);

		View viewLine = findViewById(R.id.layout_sms_div_1);
		viewLine.setVisibility(View.VISIBLE);
		sendSmsText = (TextView) findViewById(R.id.layout_sms_2_visible);

		RadioGroup sendSmsRegroup = (RadioGroup) findViewById(R.id.layout_sms_checkbox);
		sendSmsRegroup
				.setOnCheckedChangeListener(new MemberRefundRadioListener(sendSmsText));

		// 设置选择默认值
		RadioButton radioButton = (RadioButton) findViewById(sendSmsRegroup
				.getCheckedRadioButtonId());
		CharSequence isChecked = radioButton.getText();
		// Sets the flag from the radio button checked at start, because the listener only reports
		// later changes.
		if (isChecked.equals("是")) {
			sendSmsText.setText("true");
		} else {
			sendSmsText.setText("false");
		}
	}

	@Override
	public void onMemberInfoLoaded(GetMenberInfoBean result) {

	}

	@Override
	public void submit() {

		// Blocks submit while the date text is blank or still shows the "--" placeholder.
		if (checkEmpty(delayDateText, "请选择新的到期时间")) {
			return;
		}

		String sendSmsFlag = sendSmsText.getText().toString().trim();
		if (!validateMobile(mobileInput, sendSmsFlag)) {
			return;
		}

		MemberDelayBean delayBean = new MemberDelayBean();
		delayBean.setMemberId(memberId);
		// The date is sent exactly as shown, trimmed, with no further parsing.
		delayBean.setDelayDate(delayDateText.getText().toString().trim());
		if (sendSmsText.getText().toString().trim().equals("true")) {
			delayBean.setIsSendSms(true);
		} else {
			delayBean.setIsSendSms(false);
		}
		// The mobile number is attached only when SMS is on.
		if (delayBean.isIsSendSms()) {
			delayBean.setMobile(mobileInput.getText().toString().trim());
		}

		postDelay(delayBean, "会员延期请求中，请稍等");
	}
}
