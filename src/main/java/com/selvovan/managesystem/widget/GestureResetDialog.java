/*
 * Prompt telling the user to set the gesture password again. Building it clears the saved
 * failed-gesture count in the lock preferences. Its reset button closes the prompt and restarts
 * the app through GestureResetClickListener.
 */
package com.selvovan.managesystem.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.widget.Button;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.ui.GestureLoginActivity;

public class GestureResetDialog extends Dialog {
	private Button resetButton;
	private Context context;

	public GestureResetDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 提示手势密码需要重新设置dialog

		setContentView(R.layout.gesturedailog);
		resetButton = (Button) findViewById(R.id.bt_reset);
		resetButton.setOnClickListener(new GestureResetClickListener(this));

		// 重置手势密码保存的次数
		SharedPreferences sp = context.getSharedPreferences(GestureLoginActivity.lockPrefsName, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		// The stored attempt count goes back to 0, so the gesture login count
		// starts over.
		editor.putInt(GestureLoginActivity.errLoginTimePref, 0);
		// commit() writes synchronously, so the cleared count is stored before onCreate returns
		// and before the reset button can be tapped.
		editor.commit();
	}
}
