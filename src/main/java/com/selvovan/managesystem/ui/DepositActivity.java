/*
 * Deposit screen: it looks up a member by card number, shows the member's details in read-only
 * text views, and builds a deposit request that is held until the user confirms. initData reads a
 * MemberListItem passed under "MENBER_INFO". When one is present, initView puts its card into the
 * input and queries at once. The lookup is a GET whose reply goes to DepositMemberInfoCallback,
 * which is given this activity. submit takes the card from the details view, not the input, and
 * the SMS choice from the sendSmsFlag text. It stores the request in depositData before showing a
 * ConfirmDialog built with a DepositSubmitter.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmDialog;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.DepositSendData;
import com.selvovan.managesystem.net.bean.request.GetMenberInfoSendData;
import com.selvovan.managesystem.net.bean.response.GetMenberInfoBean;
import com.selvovan.managesystem.net.bean.response.MemberListBean.MemberListItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DepositActivity extends BaseActivity {

	TextView pointsText;
	TextView memberCardText;
	TextView nameText;
	TextView levelText;
	TextView phoneText;
	TextView endDateText;
	TextView balanceText;
	TextView statusText;
	private EditText memberCardInput;
	EditText amountInput;
	EditText mobileInput;
	/**
	 * Holds the text "true" or "false" for the SMS choice; initView sets it from the initially
	 * checked radio button and submit reads it.
	 */
	TextView sendSmsFlag;
	/**
	 * Request from the most recent submit that passed validation; it is null until then and is
	 * replaced on each such submit.
	 */
	DepositSendData depositData;
	private MemberListItem memberInfo;

	@Override
	public void initData() {
		memberInfo = (MemberListItem) getIntent().getSerializableExtra(
				"MENBER_INFO");
	}

	@Override
	public void initView() {
		this.setContentView(R.layout.activity_deposit);

		// 返回
		TextView backText = (TextView) this.findViewById(R.id.topLeftButton);
		backText.setText("返回");
		backText.setVisibility(View.VISIBLE);
		backText.setOnClickListener(this);
		// 搜索会员
		TextView searchMember = (TextView) this
				.findViewById(R.id.topRightButton);
		searchMember.setText("搜索会员");
		searchMember.setVisibility(View.VISIBLE);
		searchMember.setOnClickListener(this);
		// 标题
		((TextView) this.findViewById(R.id.topTitle)).setText("会员存款");

		this.balanceText = (TextView) this.findViewById(R.id.balance);
		this.statusText = (TextView) this.findViewById(R.id.step);
		this.endDateText = (TextView) this.findViewById(R.id.bonus);
		this.levelText = (TextView) this.findViewById(R.id.level);
		this.pointsText = (TextView) this.findViewById(R.id.points);
		this.nameText = (TextView) this.findViewById(R.id.name);
		this.memberCardText = (TextView) this.findViewById(R.id.memberCard);
		this.phoneText = (TextView) this.findViewById(R.id.phone);

		this.sendSmsFlag = (TextView) this.findViewById(R.id.isSendSms);
		this.memberCardInput = (EditText) this
				.findViewById(R.id.deposit_member_input);
		this.amountInput = (EditText) this.findViewById(R.id.deposit_input);
		this.mobileInput = (EditText) this
				.findViewById(R.id.deposit_mobile_input);
		RadioGroup sendSmsRadio = (RadioGroup) this
				.findViewById(R.id.radio_deposit_is_sms);
		sendSmsRadio
				.setOnCheckedChangeListener(new DepositRadioCheckedListener(
						this));
		// getCheckedRadioButtonId gives -1 when no button is checked, so findViewById would return
		// null here; the layout must preselect a button.
		RadioButton selectedRadio = (RadioButton) this
				.findViewById(sendSmsRadio.getCheckedRadioButtonId());
		if (selectedRadio.getText().equals("是")) {
			this.sendSmsFlag.setText("true");
		} else {
			this.sendSmsFlag.setText("false");
		}
		this.findViewById(R.id.deposit_queryMember).setOnClickListener(this);
		this.findViewById(R.id.deposit_submit).setOnClickListener(this);

		// Prefilling the card and querying straight away shows the passed member's details without
		// a tap.
		if (memberInfo != null) {
			this.memberCardInput.setText(memberInfo.getMemberCard());
			queryMember();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.deposit_queryMember: {
			queryMember();
			break;
		}
		case R.id.deposit_submit: {
			submit();
			break;
		}
		case R.id.topLeftButton:
			this.finish();
			break;
		case R.id.topRightButton: {
			// 跳到搜索会员页面
			Intent searchMemberIntent = new Intent(this,
					MemberSearchActivity.class);
			searchMemberIntent.putExtra("FROM",
					MemberSearchActivity.DEPOSIT_ACTIVITY_TAG);
			startActivity(searchMemberIntent);
			break;
		}
		default:
			break;
		}
	}

	private void queryMember() {

		GetMenberInfoSendData sendData = new GetMenberInfoSendData();
		// The trimmed card number is checked here; an empty value shows a toast and sends no
		// request.
		String memberCard = memberCardInput.getText().toString().trim();
		if (memberCard == null || memberCard.equals("")) {
			Toast.makeText(this, "请输入会员卡号", Toast.LENGTH_SHORT).show();
			return;
		}
		sendData.MemberCard = memberCard;
		try {
			// Encoding applies only to the query string, so a card typed as "A 1" is sent as
			// "A+1", while sendData keeps the raw trimmed value.
			memberCard = URLEncoder.encode(memberCard, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		// GET to the member-info URL with the card as the MemberCard query parameter; the reply is
		// handled by DepositMemberInfoCallback with GetMenberInfoBean.
		new BaseNetEntity().sendGetParams(this, null, true,
				new DepositMemberInfoCallback(this,
						GetMenberInfoBean.class), null, ApiUrls.GET_MEMBER_INFO_URL
						+ "?MemberCard=" + memberCard);
	}
	
	// 提交
	private void submit() {
		
		// The card comes from the details view, so the card deposited to is the last one shown,
		// even if the input was edited afterwards without a new query.
		String memberCardText = this.memberCardText.getText().toString();
		String depositString = amountInput.getText().toString().trim();
		String sendSmsFlagText = this.sendSmsFlag.getText().toString();
		String mobileText = mobileInput.getText().toString();
		// Empty or "--" in the details view counts as no member looked up.
		if (memberCardText.equals("")||"--".equals(memberCardText)) {
			Toast.makeText(DepositActivity.this, "请输入会员卡号",
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (depositString.equals("")) {
			Toast.makeText(DepositActivity.this, "请输入存款金额",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// A blank mobile becomes null so the request carries no number; mobile is not trimmed, so
		// a value of only spaces is kept as is.
		if (mobileText.equals("")) {
			mobileText = null;
		}

		// A mobile number is required only when SMS is on; with SMS off, any number entered still
		// goes into the request.
		if (sendSmsFlagText.equals("true") && mobileText == null) {
			Toast.makeText(DepositActivity.this, "请输入短信通知电话号码",
					Toast.LENGTH_SHORT).show();
			return;
		}

		depositData = new DepositSendData();
		depositData.MemberCard = memberCardText;
		depositData.MemberBankDeposit = depositString;
		
		depositData.IsSendSms = sendSmsFlagText; // 是否发送短信
		depositData.Mobile = mobileText; // 短信通知电话号码

		// No request is sent here; sending is left to the DepositSubmitter given to the dialog.
		ConfirmDialog confirmDialog = new ConfirmDialog(this, new DepositSubmitter(this),
				R.style.SampleTheme_Dark);
		confirmDialog.show();
		// The message is set after show() and repeats the amount as typed, e.g. "50" gives
		// 您确定充值50元吗?.
		confirmDialog.setMessage("您确定充值" + depositString + "元吗?");
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent must come first, or initData() would still see the old intent. initView()
		// sets the layout again, so amount, mobile and SMS choice return to their layout defaults.
		setIntent(intent);
		this.initData();
		this.initView();
	}
	
}
