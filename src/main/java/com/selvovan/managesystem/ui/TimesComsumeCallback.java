/*
 * After a submit reply, toasts the server's description and empties the activity's goods list,
 * then refreshes the adapter so the cleared rows disappear.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

/**
 * 计次消费: the submit's reply; the chosen goods are cleared
 */
class TimesComsumeCallback extends AsyncHttpResponseCallback {

	final TimesComsumeActivity activity;

	TimesComsumeCallback(TimesComsumeActivity activity, Class cls) {
		super(cls);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object o) {
		Toast.makeText(activity, ((BaseNetBean) o).getResultDesc(), Toast.LENGTH_SHORT).show();
		// The list is cleared before notify so that the adapter redraws from the empty list.
		activity.items.clear();
		activity.adapter.notifyDataSetChanged();
	}
}
