/*
 * Text watcher for PlusMinusView's value field: on each change it greys out and disables the minus
 * button when the text is exactly 0, reports the new number to the change listener if one is set,
 * and moves the cursor to the end.
 */
package com.selvovan.managesystem.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.selvovan.managesystem.R;

class ValueTextWatcher implements TextWatcher {
	final PlusMinusView view;

	ValueTextWatcher(PlusMinusView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Log.i("onTextChanged", s + "");
		// Only the literal text 0 disables minus; 00 or negative numbers leave it enabled.
		if ("0".equals(s + "")) {
			view.minusButton.setBackgroundResource(R.drawable.minus_ns);
			view.minusButton.setEnabled(false);
		} else {
			view.minusButton.setBackgroundResource(R.drawable.minus_s);
			view.minusButton.setEnabled(true);
		}
		
		try {
			if (view.changeListener != null)
				view.changeListener.onValueChanged(view.value, Long.parseLong(s.toString()));
		} catch (Exception e) {
			// Text that is not a number, an empty field for example, is reported as 0.
			if (e instanceof NumberFormatException) {
				view.changeListener.onValueChanged(view.value, 0);
			}
			e.printStackTrace();
		}
		// The cursor goes to the end so it stays after the last digit when typing or after plus
		// and minus clicks.
		int len = view.valueEdit.getText().toString().length();
        view.valueEdit.setSelection(len);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
