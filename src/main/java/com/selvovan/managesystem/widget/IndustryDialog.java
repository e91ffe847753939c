package com.selvovan.managesystem.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.GetIndustryEntity;
import com.selvovan.managesystem.net.bean.response.GetIndustryBean;

/**
 * Industry picker. Its list loads asynchronously, and IndustryCallback shows the dialog when data
 * arrives.
 */
public class IndustryDialog extends Dialog{
	
	Context context;
	IndustrySelectCallback callback;
	
	public IndustryDialog(Context context, int theme, IndustrySelectCallback callback) {
		super(context, theme);
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Builds the content and sends the request, once a dialog: create() marks it built, so that
	 * show() does not build it and request again.
	 */
	public void reload() {
		create();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_integral);
		GetIndustryEntity entity = new GetIndustryEntity(context,
				new IndustryCallback(this, GetIndustryBean.class));
		// The dialog is not shown here; IndustryCallback.showItems calls show().
		entity.send();
	}
}
