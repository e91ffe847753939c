/*
 * Confirm handler of ProductCategoryEditDialog. It reads the trimmed name, refuses an empty one
 * with a toast, and posts it as JSON to the add or modify endpoint, depending on the dialog's
 * mode. The reply goes to AddProductCategoryCallback or ModifyProductCategoryCallback, which
 * notify the dialog's callback on code "0000".
 */
package com.selvovan.managesystem.widget;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.AddProductCategoryBean;
import com.selvovan.managesystem.net.bean.request.ModifyProductCategoryBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class ProductCategorySaveListener implements OnClickListener{
	final ProductCategoryEditDialog dialog;
	private final EditText editText;
	ProductCategorySaveListener(ProductCategoryEditDialog dialog,EditText editText){
		this.dialog = dialog;
		this.editText = editText;
	}
	
	@Override
	public void onClick(View v) {
		// Mode 1 adds; every other mode modifies, sending the dialog's id so the server knows
		// which category to rename.
		if (dialog.mode == 1) {
			// 增加商品种类
			AddProductCategoryBean bean = new AddProductCategoryBean();
			bean.Name = editText.getText().toString().trim();
			if ("".equals(bean.Name)) {
				Toast.makeText(dialog.context, "商品类别不能为空", Toast.LENGTH_SHORT).show();
				// Returning before the dismiss keeps the dialog open, so the user can type a name
				// and try again.
				return;
			}
			BaseNetEntity bne = new BaseNetEntity();
			String requestUrl = ApiUrls.ADD_PRODUCT_CATEGORY_URL;
			bne.sendPostJson(dialog.context, null, true, new AddProductCategoryCallback(this,BaseNetBean.class), bean, requestUrl);
		}else{
			// 修改商品种类
			ModifyProductCategoryBean bean = new ModifyProductCategoryBean();
			// As on the add path, the name is trimmed and an empty one is refused.
			bean.Name = editText.getText().toString().trim();
			if ("".equals(bean.Name)) {
				Toast.makeText(dialog.context, "商品类别不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			bean.Id = dialog.id;
			BaseNetEntity bne = new BaseNetEntity();
			String requestUrl = ApiUrls.MODIFY_PRODUCT_CATEGORY_URL;
			bne.sendPostJson(dialog.context, null, false, new ModifyProductCategoryCallback(this,BaseNetBean.class), bean, requestUrl);
		}
		// Reached only after a request was sent; the dialog closes without waiting for the reply.
		dialog.dismiss();
	}
}
