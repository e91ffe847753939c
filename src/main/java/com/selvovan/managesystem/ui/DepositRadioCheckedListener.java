package com.selvovan.managesystem.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Stores the "是" choice as the text "true" or "false" in sendSmsFlag;
 * DepositMemberInfoCallback reads that text to copy the phone.
 */
class DepositRadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    DepositRadioCheckedListener(
            DepositActivity depositActivity) {
        this.depositActivity = depositActivity;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int checkedRadioButtonId = group.getCheckedRadioButtonId();
        RadioButton rb = (RadioButton) depositActivity
                .findViewById(checkedRadioButtonId);
        if (rb.getText().equals("是")) {
            depositActivity.sendSmsFlag.setText("true");
        } else {
            depositActivity.sendSmsFlag.setText("false");
        }
    }
    final DepositActivity depositActivity;
}
