package com.selvovan.managesystem.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.GetMemberCategoryBean;

/**
 * Member category picker. It reuses the dialog_integral layout and replaces the title.
 */
public class MemberCategoryDialog extends Dialog{
	
	Context context;
	MemberCategorySelectCallback callback;
	
	public MemberCategoryDialog(Context context, int theme, MemberCategorySelectCallback callback) {
		super(context, theme);
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Builds the dialog, setting the title and sending the request, once a dialog: create() marks
	 * it built, so that show() does not build it and request again.
	 */
	public void reload() {
		create();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_integral);
		TextView titleView = (TextView) findViewById(R.id.dialog_title);
		titleView.setText("请选择会员类型");
		
		// Asynchronous GET. MemberCategoryCallback shows the dialog once the data arrives.
		new BaseNetEntity().sendGetParams(context, null, true, 
				new MemberCategoryCallback(this, GetMemberCategoryBean.class), null, ApiUrls.GET_MEMBER_CATEGORY);
	}
}
