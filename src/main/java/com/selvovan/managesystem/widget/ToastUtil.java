/*
 * Shows toasts with the common_toast layout: the message goes into its message TextView and the
 * toast is centred on screen; showToast uses the short duration.
 */
package com.selvovan.managesystem.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovan.managesystem.R;

public class ToastUtil {

	public static void showToast(Context context, String message) {
		showToastWithDuration(context, message, Toast.LENGTH_SHORT);
	}

	public static void showToastWithDuration(Context context, String message,
			int duration) {

		// Inflated without a parent, because the toast takes the view as its own.
		View toastRoot = LayoutInflater.from(context).inflate(
				R.layout.common_toast, null);
		((TextView) toastRoot.findViewById(R.id.message)).setText(message);
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// Passed on unchanged, so callers give Toast.LENGTH_SHORT or LENGTH_LONG.
		toast.setDuration(duration);
		toast.setView(toastRoot);
		toast.show();
	}
}
