/*
 * Shows a dialog with a title, a message and OK and Cancel buttons, whose views are bound from
 * choice_dialog in onCreate. Each button's listener calls the matching ChoiceCallback method, then
 * dismisses the dialog.
 */
package com.selvovan.managesystem.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.selvovan.managesystem.R;

/**
 * 带有标题、确定按钮和取消按钮的提示对话框
 * 
 */
public class ChoiceDialog extends Dialog {

	private Button okButton;
	private Button cancelButton;
	private Context context;
	private TextView messageView;
	private TextView titleView;
	
	/**
	 *  回调函数类型
	 */
	ChoiceCallback callback;

	/**
	 * callback is package-visible so the button listeners can read it; both call it without a
	 * check, so it must be non-null.
	 */
	public ChoiceDialog(Context context, ChoiceCallback callback, int theme) {
		super(context, theme);
		this.context = context;
		this.callback = callback;
	}
	
	@Override
	public void setTitle(CharSequence title) {
		// titleView is set only in onCreate, so setTitle and setMessage work only after the dialog
		// has been created, for example once it is shown.
		titleView.setText(title);
	}

	/**
	 * 设置对话框的提示信息
	 * @param message message
	 */
	public void setMessage(CharSequence message) {
		messageView.setText(message);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.choice_dialog);
		okButton = (Button) this.findViewById(R.id.ok_button);
		cancelButton = (Button) this.findViewById(R.id.cancel_button);
		titleView = (TextView) this.findViewById(R.id.title);
		messageView = (TextView) this.findViewById(R.id.message);

		okButton.setOnClickListener(new ChoiceOkListener(this));
		cancelButton.setOnClickListener(new ChoiceCancelListener(this));
	}
}
