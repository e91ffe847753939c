/*
 * Closes the category screen with RESULT_OK after an edit request succeeds, so the screen that
 * started it for a result receives that code.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class MemberCategoryEditResponseCallback extends AsyncHttpResponseCallback {

	final MemberCategoryEditClickListener owner;

	MemberCategoryEditResponseCallback(MemberCategoryEditClickListener owner, Class cls) {
		super(cls);
		this.owner = owner;
	}

	/**
	 * The bean is not inspected; the caller gets RESULT_OK and this screen closes.
	 */
	public void onEditSuccess(BaseNetBean bean) {
		this.owner.activity.setResult(Activity.RESULT_OK);
		this.owner.activity.finish();
	}

	@Override
	public void onSuccess(Object response) {
		// The cast relies on the callback being built with BaseNetBean.class, as the edit listener
		// does.
		onEditSuccess((BaseNetBean) response);
	}
}
