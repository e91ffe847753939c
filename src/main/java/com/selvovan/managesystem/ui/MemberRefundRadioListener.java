package com.selvovan.managesystem.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class MemberRefundRadioListener implements RadioGroup.OnCheckedChangeListener {

	final MemberRefund activity;

	MemberRefundRadioListener(MemberRefund activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reads the group's checked button, not checkedId; label "是" sets "true", any other label
		// "false".
		RadioButton rb = (RadioButton) this.activity.findViewById(group.getCheckedRadioButtonId());

		if (rb.getText().equals("是"))
			this.activity.sendSmsView.setText("true");
		else
			this.activity.sendSmsView.setText("false");
	}
}
