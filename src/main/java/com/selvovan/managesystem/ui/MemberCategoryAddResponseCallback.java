/*
 * Closes the add-category screen once the server accepts the new category. Where the user lands
 * depends on the "from" extra the screen was opened with.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class MemberCategoryAddResponseCallback extends AsyncHttpResponseCallback {

	final MemberCategoryAddClickListener owner;

	MemberCategoryAddResponseCallback(MemberCategoryAddClickListener owner, Class cls) {
		super(cls);
		this.owner = owner;
	}

	public void onAddSuccess(BaseNetBean bean) {
		// Coming from RunACardActivity, the member list opens with comefrom 3 and no result is
		// set; otherwise the caller gets RESULT_OK.
		String comefrom = this.owner.activity.getIntent().getStringExtra("from");
		if ("RunACardActivity".equals(comefrom)) {
			Intent intent = new Intent(this.owner.activity, MemberListActivity.class);
			intent.putExtra("comefrom", 3);
			this.owner.activity.startActivity(intent);
		} else {
			this.owner.activity.setResult(Activity.RESULT_OK);
		}

		// finish runs on both paths, so the add screen never stays open after a successful reply.
		this.owner.activity.finish();
	}

	@Override
	public void onSuccess(Object response) {
		onAddSuccess((BaseNetBean) response);
	}
}
