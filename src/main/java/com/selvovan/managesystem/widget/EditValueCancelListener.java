/*
 * Cancel-button handler for EditValueDialog: closes it without writing anything, so the target
 * view keeps its previous text.
 */
package com.selvovan.managesystem.widget;

import android.view.View;
import android.view.View.OnClickListener;

class EditValueCancelListener implements OnClickListener{
	final EditValueDialog dialog;
	EditValueCancelListener(EditValueDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
