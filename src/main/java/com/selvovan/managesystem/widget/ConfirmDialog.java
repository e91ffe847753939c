/*
 * Shows a confirmation dialog from dialog_confirm with a message and cancel and confirm buttons,
 * all set up in onCreate from the values the constructor stores. The dialog is made
 * non-cancelable, so it closes only through its buttons' listeners, each of which receives this
 * dialog. Exit mode changes only the cancel button's text.
 */
package com.selvovan.managesystem.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.selvovan.managesystem.R;

public class ConfirmDialog extends Dialog {

	Context context;
	private String message;
	OnDialogActionListener callback;
	private boolean exitMode = false;
	
	public ConfirmDialog(Context context, int theme, OnDialogActionListener callback, String message, boolean exitMode) {
		super(context, theme);
		this.context = context;
		this.callback = callback;
		this.message = message;
		this.exitMode = exitMode;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_confirm);
		// With cancel disabled, the back key and outside touches leave the dialog open.
		setCancelable(false);
		TextView messageView = (TextView) findViewById(R.id.dialog_message);
		messageView.setText(message);
		Button cancelButton = (Button) findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(new DialogDismissListener(this));
		Button confirmButton = (Button) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(new ConfirmDismissListener(this));
		// Exit mode relabels the cancel button but keeps its same listener.
		if(this.exitMode){
			cancelButton.setText("退出应用");
		}
	}
}
