/*
 * Card replacement screen built on MemberBaseActivity. setupView retitles the screen, shows the
 * new-card, password and SMS sections, and turns on showLoss for the member query. It also copies
 * the SMS radio choice into sendSmsText as "true" or "false". submit checks the new card, the
 * password and, when SMS is on, the mobile number, then posts a MemberChangeCardBean whose reply
 * goes to ChangeCardCallback.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.MemberChangeCardBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.GetMenberInfoBean;

/**
 * 会员换卡
 */
public class MemberChangeCard extends MemberBaseActivity {

	/**
	 * Posts the bean as JSON to MEMBER_CHANGE_CARD, with message as the progress text.
	 * ChangeCardCallback also gets the bean that was sent.
	 */
	private void postChangeCard(MemberChangeCardBean bean, String message) {

		BaseNetEntity entity = new BaseNetEntity();
		entity.sendPostJson(this, message, true, new ChangeCardCallback(this,
				BaseNetBean.class, bean), bean, ApiUrls.MEMBER_CHANGE_CARD);
	}

	/**
	 * Holds the SMS choice as the text "true" or "false"; MemberRefundRadioListener updates it on
	 * each change, and setupView sets its first value.
	 */
	TextView sendSmsText;
	private EditText cardPwdInput;

	@Override
	public void setupView(TextView title) {

		title.setText("会员换卡");

		extraLayout.setVisibility(View.VISIBLE);
		extraDivider.setVisibility(View.VISIBLE);
		hintLabel.setText("请输入新卡号：");

		submitButton.setText("确认换卡");
		newCardInput.setBackgroundResource(R.drawable.number_input_bg);

		View viewCWpwd = findViewById(R.id.cwPwd);
		viewCWpwd.setVisibility(View.VISIBLE);
		cardPwdInput = (EditText) findViewById(R.id.member_newCard_pwd);

		View mobileCheckandSendTip = findViewById(R.id.mobileCheckandSendTip);
		mobileCheckandSendTip.setVisibility(View.VISIBLE);

		LinearLayout layoutSms1 = (LinearLayout) findViewById(R.id.layout_sms_1);
		layoutSms1.setVisibility(View.VISIBLE);
		View line1 = findViewById(R.id.layout_sms_div_1);
		line1.setVisibility(View.VISIBLE);

		sendSmsText = (TextView) findViewById(R.id.layout_sms_2_visible);

		RadioGroup sendSmsRegroup = (RadioGroup) findViewById(R.id.layout_sms_checkbox);
		sendSmsRegroup
				.setOnCheckedChangeListener(new MemberRefundRadioListener(sendSmsText));

		// 设置选择默认值
		RadioButton radioButton = (RadioButton) findViewById(sendSmsRegroup
				.getCheckedRadioButtonId());
		// Sets the flag from the button checked at start, since the change listener only fires on
		// later changes. The group must start with a button checked, or the lookup by checked id
		// finds no button.
		CharSequence isChecked = radioButton.getText();
		if (isChecked.equals("是")) {
			sendSmsText.setText("true");
		} else {
			sendSmsText.setText("false");
		}

		// Set here because initView resets showLoss to false just before calling setupView.
		setShowLoss(true);
	}

	@Override
	public void onMemberInfoLoaded(GetMenberInfoBean result) {

	}

	@Override
	public void submit() {

		// Checks run in screen order and stop at the first failure, so only one toast shows at a
		// time.
		if (checkEmpty(newCardInput, "请输入新卡号")) {
			return;
		}

		if (checkEmpty(cardPwdInput, "请输入新密码")) {
			return;
		}

		String sendSmsFlag = sendSmsText.getText().toString().trim();
		if (!validateMobile(mobileInput, sendSmsFlag)) {
			return;
		}

		MemberChangeCardBean changeCardBean = new MemberChangeCardBean();
		changeCardBean.setMemberId(memberId);
		changeCardBean.setMemberCardPwd(cardPwdInput.getText().toString()
				.trim());
		changeCardBean.setMemberNewCard(newCardInput.getText().toString()
				.trim());

		if (sendSmsText.getText().toString().trim().equals("true")) {
			changeCardBean.setIsSendSms(true);
		} else {
			changeCardBean.setIsSendSms(false);
		}
		// The mobile number is attached only when SMS is on; otherwise the bean's mobile stays
		// unset.
		if (changeCardBean.isIsSendSms()) {
			changeCardBean.setMobile(mobileInput.getText().toString().trim());
		}

		postChangeCard(changeCardBean, "正在更换卡号中，请稍等");

	}
}
