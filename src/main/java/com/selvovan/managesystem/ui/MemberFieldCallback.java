/*
 * Reveals up to six configurable extra member fields on the card-issuing screen from the server's
 * field list. Each returned field's Sort value picks which layout to show and which activity label
 * receives the field name. Raw JSON through onResponse and a typed bean through onSuccess both end
 * in showMemberFields. The method only ever makes views visible, so a layout not named in the
 * reply keeps whatever visibility it already had.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMemberField;
import com.selvovan.managesystem.net.bean.response.GetMemberField.Field;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class MemberFieldCallback extends AsyncHttpResponseCallback {

	private final TextView headerView;
	private final LinearLayout field1Layout;
	private final LinearLayout field2Layout;
	private final LinearLayout field3Layout;
	private final LinearLayout field4Layout;
	private final LinearLayout field5Layout;
	private final LinearLayout field6Layout;
	final RunACardActivity activity;

	MemberFieldCallback(RunACardActivity activity,Class class1, TextView headerView,
			LinearLayout field1Layout, LinearLayout field2Layout,
			LinearLayout field3Layout, LinearLayout field4Layout,
			LinearLayout field5Layout, LinearLayout field6Layout) {
		super(class1);
		this.activity=activity;
		this.headerView = headerView;
		this.field1Layout = field1Layout;
		this.field2Layout = field2Layout;
		this.field3Layout = field3Layout;
		this.field4Layout = field4Layout;
		this.field5Layout = field5Layout;
		this.field6Layout = field6Layout;
	}

	public void showMemberFields(GetMemberField response) {
		String resultCode = response.getResultCode();
		// Any code other than "0000" changes nothing on screen.
		if ("0000".equals(resultCode)) {
			List<Field> items = response.Item;
			// A null or empty list leaves the header and all six layouts untouched.
			if (items != null && items.size() > 0) {// >0才显示扩展界面
				headerView.setVisibility(View.VISIBLE);
				for (Field field : items) {
					// For example, Sort 3 with FieldName "Hobby" shows field3Layout and sets
					// tvField3Label to "Hobby:". A Sort outside 1 to 6 is skipped, and a repeated
					// Sort overwrites the label with the later name.
					int sort = field.Sort;
					switch (sort) {
					case 1:
						field1Layout.setVisibility(View.VISIBLE);
						activity.tvField1Label.setText(field.FieldName + ":");
						break;
					case 2:
						field2Layout.setVisibility(View.VISIBLE);
						activity.tvField2Label.setText(field.FieldName + ":");
						break;
					case 3:
						field3Layout.setVisibility(View.VISIBLE);
						activity.tvField3Label.setText(field.FieldName + ":");
						break;
					case 4:
						field4Layout.setVisibility(View.VISIBLE);
						activity.tvField4Label.setText(field.FieldName + ":");
						break;
					case 5:
						field5Layout.setVisibility(View.VISIBLE);
						activity.tvField5Label.setText(field.FieldName + ":");
						break;
					case 6:
						field6Layout.setVisibility(View.VISIBLE);
						activity.tvField6Label.setText(field.FieldName + ":");
						break;

					default:
						break;
					}
				}
			}
		}
	}

	public void onResponse(Object response) {
		// The raw-JSON path does its own cleanup first. It drops pending message 1 on the
		// inherited delayShowHandler and closes the inherited loading dialog if it is showing.
		if (delayShowHandler != null) {
			delayShowHandler.removeMessages(1);
		}
		if (ld != null && ld.isShowing()) {
			ld.dismiss();
		}
		if (response instanceof JSONObject) {
			String responseStr = ((JSONObject) response).toString();
			Gson gson = new Gson();
			GetMemberField memberField = gson.fromJson(responseStr,
					GetMemberField.class);
			showMemberFields(memberField);
		}
	}

	@Override
	public void onSuccess(Object object) {
		showMemberFields((GetMemberField) object);
	}
}
