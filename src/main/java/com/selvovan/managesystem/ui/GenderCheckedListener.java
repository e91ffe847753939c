/*
 * Copies the gender radio choice into genderView as a code: "1" when the checked button's text
 * equals the literal "男", and "2" for any other checked button.
 */
package com.selvovan.managesystem.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final MemberInfoEditActivity activity;
	
	GenderCheckedListener(MemberInfoEditActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The checkedId parameter is replaced by the group's current checked id before the button
		// is looked up.
		checkedId = group.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) activity.findViewById(checkedId);
        if (radioButton.getText().equals("男")) {
        	activity.genderView.setText("1");
		} else {
			activity.genderView.setText("2");
		}
	}

}
