/*
 * Copies the text of the checked gender radio button into the gender label of the card-issuing
 * form.
 */
package com.selvovan.managesystem.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RunACardRadioListener implements RadioGroup.OnCheckedChangeListener {

	final RunACardActivity activity;
	
	RunACardRadioListener(RunACardActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The id is read again from the group instead of using checkedId, and the button is then
		// looked up through the activity.
		int radioButtonId = group.getCheckedRadioButtonId();
		RadioButton rb = (RadioButton) activity.findViewById(radioButtonId);
		activity.tvGender.setText(rb.getText());
	}
}
