/*
 * Loads the saved custom member-field names into the six inputs of the field settings screen. Each
 * name is placed by its Sort value from 1 to 6, and other values are ignored. A non-"0000" result
 * toasts the description. A not-found failure is dropped silently and leaves the inputs as they
 * are.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMemberField;
import com.selvovan.managesystem.net.bean.response.GetMemberField.Field;

class FieldLoadCallback extends AsyncHttpResponseCallback {

	final MemberFieldActivity activity;

	FieldLoadCallback(MemberFieldActivity activity, Class entity) {
		super(entity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		GetMemberField bean = (GetMemberField) t;
		handleField(bean);
	}

	public void handleField(GetMemberField bean) {
		//0000:成功
		if ("0000".equals(bean.getResultCode())) {
			// The loop reads Item directly, so a "0000" reply is expected to carry a non-null
			// field list.
			for (Field field : bean.Item) {
				switch (field.Sort) {
				case 1:
					activity.fieldInput1.setText(field.FieldName);
					break;
				case 2:
					activity.fieldInput2.setText(field.FieldName);
					break;	
				case 3:
					activity.fieldInput3.setText(field.FieldName);
					break;
				case 4:
					activity.fieldInput4.setText(field.FieldName);
					break;
				case 5:
					activity.fieldInput5.setText(field.FieldName);
					break;
				case 6:
					activity.fieldInput6.setText(field.FieldName);
					break;

				default:
					break;
				}
			}
		} else {
			Toast.makeText(activity, bean.getResultDesc(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onResponeFailure(String desc) {

		// desc uses the same substring test against the not-found literal as the search callback;
		// any other description goes to the base class handling.
		if ("未找到数据未获取到数据".contains(desc)) {
			// no fields set yet, nothing to report
		}
		else{
			super.onResponeFailure(desc);
		}
		
	}

}
