/*
 * Shows a message with OK and Cancel buttons, bound from confirm_dialog in onCreate. Only OK calls
 * the ConfirmCallback's onConfirm; both buttons then close the dialog.
 */
package com.selvovan.managesystem.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.selvovan.managesystem.R;

/**
 * 带有确定按钮和取消按钮的提示对话框
 * 
 */
public class ConfirmDialog extends Dialog {

	private Button okButton;
	private Button cancelButton;
	private Context context;
	private TextView messageView;
	
	/**
	 *  回调函数类型
	 */
	ConfirmCallback callback;

	/**
	 * ConfirmOkListener reads the callback without a null check, so pass a non-null one.
	 */
	public ConfirmDialog(Context context, ConfirmCallback callback, int theme) {
		super(context, theme);
		this.context = context;
		this.callback = callback;
	}

	/**
	 * 设置对话框的提示信息
	 * @param message message
	 */
	public void setMessage(CharSequence message) {
		// messageView exists only after onCreate has run, so call this after the dialog is shown.
		messageView.setText(message);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.confirm_dialog);
		okButton = (Button) this.findViewById(R.id.ok_button);
		cancelButton = (Button) this.findViewById(R.id.cancel_button);
		messageView = (TextView) this.findViewById(R.id.message);

		okButton.setOnClickListener(new ConfirmOkListener(this));
		cancelButton.setOnClickListener(new ConfirmCancelListener(this));
	}
}
