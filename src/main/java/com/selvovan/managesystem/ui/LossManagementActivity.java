/*
 * Member screen for reporting a card lost or lifting that report, built on MemberBaseActivity's
 * shared views and memberId. setupView reuses the generic input as a remark box and copies the
 * send-SMS radio choice into a text view as "true" or "false". onMemberInfoLoaded relabels the
 * form from the card status. submit reads the displayed status again to choose between loss and
 * unlock, then posts a LossManageBean to lossUrl with a progress message.
 */
package com.selvovan.managesystem.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.LossManageBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.net.bean.response.GetMenberInfoBean;

public class LossManagementActivity extends MemberBaseActivity {
	private TextView memberInfoText;
	TextView sendSmsText;

	@Override
	public void setupView(TextView titleTv) {
		titleTv.setText("挂失管理");
		extraLayout.setVisibility(View.VISIBLE);
		extraDivider.setVisibility(View.VISIBLE);
		hintLabel.setText("备注：");
		submitButton.setText("确定挂失");
		newCardInput.setHint("请输入您的挂失原因");
		memberInfoText = (TextView) findViewById(R.id.member_info);

		((LinearLayout) findViewById(R.id.te7)).setVisibility(View.VISIBLE);
		findViewById(R.id.send_sms_yes_no_layout).setVisibility(View.VISIBLE);

		sendSmsText = (TextView) findViewById(R.id.send_sms_yes_no);
		RadioGroup sendSmsRadioGroup = (RadioGroup) findViewById(R.id.send_sms_yes_no_radio_group);
		sendSmsRadioGroup.setOnCheckedChangeListener(new MemberRefundRadioListener(sendSmsText));
		// Sets the text once from whichever button is checked at setup, because a checked-change
		// listener only reacts to later changes; a button labelled 是 gives "true", anything else
		// "false".
		int checkedId = sendSmsRadioGroup.getCheckedRadioButtonId();
		RadioButton checkedRadioButton = (RadioButton) findViewById(checkedId);
		if (checkedRadioButton.getText().equals("是")) {
			sendSmsText.setText("true");
		} else {
			sendSmsText.setText("false");
		}

		setShowLoss(true);
	}

	private void sendLossRequest(LossManageBean bean, String text) {
		BaseNetEntity entity = new BaseNetEntity();
		entity.sendPostJson(this, text, true, new LossResponseCallback(this, BaseNetBean.class), bean, ApiUrls.lossUrl);
	}

	@Override
	public void onMemberInfoLoaded(GetMenberInfoBean bean) {
		String cartStatus = bean.getItem().getStatus();
		// 根据会员状态设置提示和按钮文字
		if (cartStatus == null) {
			newCardInput.setHint("请输入您的挂失原因");
			submitButton.setText("确定挂失");
		} else {
			// 已挂失 and 锁定 both switch the form to unlock wording; null or any other status keeps
			// the loss wording.
			if (("已挂失").equals(cartStatus) || "锁定".equals(cartStatus)) {
				newCardInput.setHint("请输入您的解除挂失原因");
				submitButton.setText("解除挂失");
			} else {
				newCardInput.setHint("请输入您的挂失原因");
				submitButton.setText("确定挂失");
			}
		}
	}

	@Override
	public void submit() {
		if (checkEmpty(newCardInput, newCardInput.getHint().toString())) {
			return;
		}

		String sendSmsFlag = sendSmsText.getText().toString().trim();
		if (!validateMobile(this.mobileInput, sendSmsFlag)) {
			return;
		}

		// 判断当前卡的状态，是正常挂失，还是重新启用
		String cartStatus = memberStatusView.getText().toString().trim();

		LossManageBean bean = new LossManageBean();
		bean.setMemberId(memberId);
		bean.setRemark(newCardInput.getText().toString());
		// The SMS flag is parsed back from the copied text, and the mobile number is added only
		// when it is true.
		boolean sendSms = sendSmsText.getText().toString().trim().equals("true");
		bean.setIsSendSms(sendSms);
		// 发送短信的电话号码
		if (sendSms) {
			bean.setMobile(this.mobileInput.getText().toString().trim());
		}

		String text = "";

		// The status comes from memberStatusView's displayed text, not from the loaded bean. 已挂失
		// or 锁定 sends isLoss false to lift the report, and 正常 sends isLoss true.
		if (("已挂失").equals(cartStatus) || "锁定".equals(cartStatus)) {
			bean.setIsLoss(false);
			// 重新启用
			text = "正在进行解除挂失操作中，请稍等";
			Log.d("LossManagementActivity", "重新启用操作cartStatus:true");
		} else if ("正常".equals(cartStatus)) {
			bean.setIsLoss(true);
			// 挂失
			text = "正在进行挂失操作中，请稍等";
			Log.d("LossManagementActivity", "挂失请求操作cartStatus:false");
		} else {
			// Any other status is refused with a toast and no request, even though
			// onMemberInfoLoaded left such members with the loss wording.
			Toast.makeText(LossManagementActivity.this, "当前的操作被拒绝，会员状态为：" + cartStatus, Toast.LENGTH_SHORT).show();
			return;
		}

		sendLossRequest(bean, text);

	}
}
