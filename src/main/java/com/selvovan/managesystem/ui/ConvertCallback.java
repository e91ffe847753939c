/*
 * Response handler for a points exchange in IntegralConvertActivity. onSuccess casts the reply to
 * BaseNetBean. For code 0000, handleBean toasts and calls the activity's searchMember so the
 * member is loaded again. Failures use the base class toasts.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

/**
 * Result of a points exchange; on success the member is looked up again to show the new points.
 */
class ConvertCallback extends AsyncHttpResponseCallback {
	final IntegralConvertActivity activity;

	ConvertCallback(IntegralConvertActivity activity, Class entity) {
		super(entity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		BaseNetBean bean = (BaseNetBean) t;
		handleBean(bean);
	}

	public void handleBean(BaseNetBean bean) {
		if ("0000".equals(bean.getResultCode())) {
			Toast.makeText(activity, "兑换成功", Toast.LENGTH_SHORT).show();
			activity.searchMember();
		}
	}
}
