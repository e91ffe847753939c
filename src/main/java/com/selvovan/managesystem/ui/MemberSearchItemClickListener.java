/*
 * Routes a tapped member from MemberSearchActivity according to the sourceFrom tag the search was
 * opened with. Each branch puts the member at the tapped position under the "MENBER_INFO" key. The
 * VIP-file and deposit tags start a new screen, while the goods-consume, integral and member-base
 * tags hand the member back to the calling screen as result data. A null or unmatched tag makes
 * the tap do nothing.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class MemberSearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final MemberSearchActivity activity;

	MemberSearchItemClickListener(MemberSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The VIP-file route calls resetSearch after starting the editor, where the other routes
		// finish, so the search screen stays in the back stack.
		if ((this.activity.sourceFrom != null)
				&& (this.activity.sourceFrom.equals(MemberSearchActivity.VIP_FILE_ACTIVITY_TAG))) {
			Intent intent = new Intent(this.activity, MemberInfoEditActivity.class);
			// The cast relies on memberItems holding Serializable entries in the same order as the
			// list rows, so that position indexes it directly.
			intent.putExtra("MENBER_INFO", (Serializable) this.activity.memberItems.get(position));
			this.activity.startActivity(intent);
			this.activity.resetSearch();
		} else if ((this.activity.sourceFrom != null)
				&& (this.activity.sourceFrom.equals(MemberSearchActivity.DEPOSIT_ACTIVITY_TAG))) {
			// The deposit route starts DepositActivity and finishes the search, so pressing back
			// from the deposit screen skips it.
			Intent intent = new Intent(this.activity, DepositActivity.class);
			intent.putExtra("MENBER_INFO", (Serializable) this.activity.memberItems.get(position));
			this.activity.startActivity(intent);
			this.activity.finish();
		} else if ((this.activity.sourceFrom != null)
				&& (this.activity.sourceFrom.equals(MemberSearchActivity.GOODS_CONSUME_ACTIVITY_TAG))) {
			Intent intent = new Intent(this.activity, GoodsComsumeActivity.class);
			intent.putExtra("MENBER_INFO", (Serializable) this.activity.memberItems.get(position));
			// Here the member goes back to the caller as RESULT_OK data; the class named in
			// the intent is not started.
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		} else if ((this.activity.sourceFrom != null)
				&& (this.activity.sourceFrom.equals(MemberSearchActivity.INTEGRAL_ACTIVITY_TAG))) {
			Intent intent = new Intent(this.activity, IntegralConvertActivity.class);
			intent.putExtra("MENBER_INFO", (Serializable) this.activity.memberItems.get(position));
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		} else if ((this.activity.sourceFrom != null)
				&& (this.activity.sourceFrom.equals(MemberSearchActivity.MEMBER_BASE_ACTIVITY_TAG))) {
			Intent intent = new Intent(this.activity, MemberBaseActivity.class);
			intent.putExtra("MENBER_INFO", (Serializable) this.activity.memberItems.get(position));
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		}
	}
}
