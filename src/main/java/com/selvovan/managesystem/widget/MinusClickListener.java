/*
 * Click handler that lowers the number in PlusMinusView's value field by one, parsing it as a
 * long.
 */
package com.selvovan.managesystem.widget;

import android.util.Log;
import android.view.View;

class MinusClickListener implements View.OnClickListener {
	final PlusMinusView view;

	MinusClickListener(PlusMinusView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		Log.i("onTextChanged", v + "");
		// Text that does not parse as a long is left unchanged; the exception is only printed.
		try {
			long l_num = Long
					.parseLong(view.valueEdit.getText().toString());
			view.valueEdit.setText(String.valueOf((l_num - 1)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
