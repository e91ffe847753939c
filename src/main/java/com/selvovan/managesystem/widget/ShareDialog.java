/*
 * Dialog offering share targets. onCreate sets its layout and sends clicks from four buttons back
 * to this dialog. onClick closes it and reports the matching SharePlatform to the listener, with
 * CANCEL for the cancel button.
 */
package com.selvovan.managesystem.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.selvovan.managesystem.R;

public class ShareDialog extends Dialog implements View.OnClickListener {
	
	Context context;
	
	SharePlatformListener listener;

	public ShareDialog(Context context, SharePlatformListener listener) {
		// The theme is fixed to alert_dialog rather than passed in.
		super(context, R.style.alert_dialog);
		this.context = context;
		this.listener = listener;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_for_share);
		findViewById(R.id.xinlang).setOnClickListener(this);
		findViewById(R.id.qq).setOnClickListener(this);
		findViewById(R.id.wx).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each case dismisses before calling the listener; clicks from other ids do nothing.
		switch (v.getId()) {
		case R.id.xinlang:
			this.dismiss();
			listener.onPlatformSelected(SharePlatform.XINLANG);
			break;
		case R.id.qq:
			this.dismiss();
			listener.onPlatformSelected(SharePlatform.QQZONE);
			break;
		case R.id.wx:
			this.dismiss();
			listener.onPlatformSelected(SharePlatform.WX);
			break;
		case R.id.cancel:
			this.dismiss();
			listener.onPlatformSelected(SharePlatform.CANCEL);
			break;
		}

	}

}
