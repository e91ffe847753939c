/*
 * Shows up to six custom member-field labels on the member edit screen. A result arrives either
 * through onSuccess as a typed bean or through onResponse as a raw JSONObject that Gson parses,
 * and both paths end in handleLabels. For a "0000" result with at least one field, the section
 * title becomes visible. Each field's Sort value from 1 to 6 then reveals the matching row and
 * writes "FieldName:" into the matching label, and other Sort values are ignored. Rows whose Sort
 * never appears keep their current visibility.
 */
package com.selvovan.managesystem.ui;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovan.managesystem.dialog.LoadingDialog;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMemberField;
import com.selvovan.managesystem.net.bean.response.GetMemberField.Field;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class CustomFieldLabelCallback extends AsyncHttpResponseCallback {

	final MemberInfoEditActivity activity;
	private final LinearLayout row1;
	private final LinearLayout row2;
	private final LinearLayout row3;
	private final LinearLayout row4;
	private final LinearLayout row5;
	private final LinearLayout row6;
	private final TextView labelTitle;

	CustomFieldLabelCallback(MemberInfoEditActivity activity, Class entity,
			TextView labelTitle, LinearLayout row1, LinearLayout row2,
			LinearLayout row3, LinearLayout row4, LinearLayout row5,
			LinearLayout row6) {
		super(entity);
		this.activity = activity;
		this.labelTitle = labelTitle;
		this.row1 = row1;
		this.row2 = row2;
		this.row3 = row3;
		this.row4 = row4;
		this.row5 = row5;
		this.row6 = row6;
	}

	@Override
	public void onSuccess(Object t) {
		GetMemberField bean = (GetMemberField) t;
		handleLabels(bean);
	}

	public void handleLabels(GetMemberField bean) {
		// 0000:成功
		if ("0000".equals(bean.getResultCode())) {
			List<Field> fields = bean.Item;
			// A null or empty list returns before anything is touched, so the title and all six
			// rows keep their current state.
			if (fields == null || fields.size() <= 0) {
				// no field and return
				return;
			}
			labelTitle.setVisibility(View.VISIBLE);
			for (Field field : bean.Item) {
				// Example: a field with Sort 3 and FieldName "Size" makes row3 visible and sets
				// customFieldLabel3 to "Size:".
				switch (field.Sort) {
				case 1:
					row1.setVisibility(View.VISIBLE);
					activity.customFieldLabel1.setText(field.FieldName + ":");
					break;
				case 2:
					row2.setVisibility(View.VISIBLE);
					activity.customFieldLabel2.setText(field.FieldName + ":");
					break;
				case 3:
					row3.setVisibility(View.VISIBLE);
					activity.customFieldLabel3.setText(field.FieldName + ":");
					break;
				case 4:
					row4.setVisibility(View.VISIBLE);
					activity.customFieldLabel4.setText(field.FieldName + ":");
					break;
				case 5:
					row5.setVisibility(View.VISIBLE);
					activity.customFieldLabel5.setText(field.FieldName + ":");
					break;
				case 6:
					row6.setVisibility(View.VISIBLE);
					activity.customFieldLabel6.setText(field.FieldName + ":");
					break;

				default:
					break;
				}
			}
		}
	}

	/**
	 * This path handles the raw response itself, so it does its own loading cleanup first: it
	 * clears message 1 on delayShowHandler and dismisses the dialog if it is already visible.
	 */
	@Override
	public void onResponse(Object object) {

		final Handler delayShowHandler = this.delayShowHandler;
		if (delayShowHandler != null) {
			// cancel the pending delayed loading dialog
			delayShowHandler.removeMessages(1);
		}
		final LoadingDialog ld = this.ld;
		if (ld != null && ld.isShowing()) {
			ld.dismiss();
		}

		// A response that is not a JSONObject ends after the dialog cleanup, and no label changes.
		if (object instanceof JSONObject) {
			String objectString = (((JSONObject) object).toString());
			Gson gson = new Gson();
			GetMemberField objectT = gson.fromJson(objectString, GetMemberField.class);
			handleLabels(objectT);
		}
	}
}
