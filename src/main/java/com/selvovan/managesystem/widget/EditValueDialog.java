/*
 * Pop-up that edits the text of an existing TextView. onCreate copies the title view's text as its
 * heading and the value view's text into the input box. It then attaches cancel and confirm
 * listeners, which read the dialog's package-visible fields.
 */
package com.selvovan.managesystem.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovan.managesystem.R;

/**
 * 编辑内容的弹出框
 */
public class EditValueDialog extends Dialog{
	/**
	 * Chooses the default that EditValueConfirmListener writes when both the input and the old
	 * value are empty.
	 */
	ValueType type = ValueType.STIRNG;
	Context context;
	TextView valueView;
	private TextView titleView;
	
	public EditValueDialog(Context context, int theme,TextView valueView,TextView titleView,ValueType type) {
		super(context, theme);
		this.context = context;
		this.valueView = valueView;
		this.titleView = titleView;
		this.type = type;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginpassworddialog);
		((TextView)findViewById(R.id.tittext)).setText(titleView.getText().toString());
		EditText et = (EditText) findViewById(R.id.password);
		
		Button cancelBtn = (Button) findViewById(R.id.cancelbtn);
		cancelBtn.setOnClickListener(new EditValueCancelListener(this));
		et.setText(valueView.getText().toString());
		
		Button confirmBtn = (Button) findViewById(R.id.confirmbtn);
		confirmBtn.setOnClickListener(new EditValueConfirmListener(this,et));
	}
}
