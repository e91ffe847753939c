/*
 * Cancel-button handler for ProductCategoryEditDialog: closes it without sending any request.
 */
package com.selvovan.managesystem.widget;

import android.view.View;
import android.view.View.OnClickListener;

class ProductCategoryEditCancelListener implements OnClickListener{
	final ProductCategoryEditDialog dialog;
	ProductCategoryEditCancelListener(ProductCategoryEditDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
