/*
 * Dialog listing shops from the server for the user to pick. onCreate sets the shared list layout,
 * shows the title when it has non-blank text and sends the shop GET request with ShopsCallback.
 * The callback shows the dialog, fills the list and wires ShopItemClickListener, which passes the
 * chosen shop to the ItemSelectListener.
 */
package com.selvovan.managesystem.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.GetShopsBean;

public class ShopSelectDialog extends Dialog {

	Context context;

	ItemSelectListener callback;

	private String title;

	public ShopSelectDialog(Context context, int themeResId, String title,
			ItemSelectListener callback) {
		super(context, themeResId);
		this.context = context;
		this.callback = callback;
		this.title = title;
	}

	/**
	 * Builds the layout and sends the shop request, once a dialog: create() marks it built, so
	 * that show() does not build it and request again.
	 */
	public void reload() {
		this.create();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_list_dialog);

		// A title of only spaces keeps the layout's own title text; title must not be null, since
		// isEmpty is called on it.
		if (!title.isEmpty() && !title.trim().equals("")) {
			TextView textView = (TextView) this.findViewById(R.id.title);
			textView.setText(title);
		}

		BaseNetEntity entity = new BaseNetEntity();
		entity.sendGetParams(
				context,
				null,
				true,
				new ShopsCallback(this, GetShopsBean.class),
				null,
				ApiUrls.GET_SHOPS);
	}

}
