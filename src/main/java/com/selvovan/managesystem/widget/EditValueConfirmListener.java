/*
 * Writes the text typed in EditValueDialog back to the dialog's target view, then closes the
 * dialog.
 */
package com.selvovan.managesystem.widget;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

class EditValueConfirmListener implements OnClickListener{
	final EditValueDialog dialog;
	private final EditText editText;
	EditValueConfirmListener(EditValueDialog dialog,EditText editText){
		this.dialog = dialog;
		this.editText = editText;
	}
	
	@Override
	public void onClick(View v) {
		String text = editText.getText().toString().trim();
		String value = dialog.valueView.getText().toString();
		
		// Blank input keeps the old value; only if the old value is also empty is it replaced by a
		// default for the type, e.g. NUMBER gives "0" and PRICE gives "0.0".
		if ("".equals(text)) {
			if (value == null || "".equals(value)) {
				if (dialog.type == ValueType.NUMBER) {
					value = "0";
				}else if (dialog.type == ValueType.PRICE){
					value = "0.0";
				}else if (dialog.type == ValueType.STIRNG){
					value = "";
				}
			}
		}else{
			value = text;
		}
		dialog.valueView.setText(value);
		dialog.dismiss();
	}
}
