package com.selvovan.managesystem.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Mirrors a "send SMS" radio group into a TextView as "true"/"false"; shared by MemberRefund,
 * MemberChangeCard, MemberDelay and LossManagementActivity.
 */
class MemberRefundRadioListener implements RadioGroup.OnCheckedChangeListener {

	final TextView sendSmsView;

	MemberRefundRadioListener(TextView sendSmsView) {
		this.sendSmsView = sendSmsView;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Reads the group's checked button, not checkedId; label "是" sets "true", any other label
		// "false".
		RadioButton rb = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());

		if (rb.getText().equals("是"))
			this.sendSmsView.setText("true");
		else
			this.sendSmsView.setText("false");
	}
}
