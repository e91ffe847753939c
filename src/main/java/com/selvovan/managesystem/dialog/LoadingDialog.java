/*
 * Builds a centred loading dialog from the loading layout and keeps the most recent one in a
 * static field. When its window gains or loses focus, it starts the frame animation set as the
 * loading icon's background.
 */
package com.selvovan.managesystem.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovan.managesystem.R;

public class LoadingDialog extends Dialog {
	
	private static LoadingDialog instance;
	
	private Context context;
	
	public LoadingDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	public static LoadingDialog show(Context context) {
		// Each call replaces the stored instance and does not display the dialog itself.
		instance = new LoadingDialog(context, R.style.dark_dialog_style_1);
		instance.setContentView(R.layout.loading);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		return instance;
	}
	
	public void setMessage(String message) {
		TextView messageView = (TextView) findViewById(R.id.loading_message);
		// Returns quietly when the layout has no message view.
		if (messageView == null)
			return;
		messageView.setText(message);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (instance != null) {
			// The icon's background must be an AnimationDrawable, or this cast fails.
			AnimationDrawable cont = (AnimationDrawable) ((ImageView) findViewById(R.id.loading_icon))
					.getBackground();
			cont.start();
		}
	}
}
