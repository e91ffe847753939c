/*
 * Fills the member edit form from a loaded member record. A null bean is ignored, and a non-"0000"
 * code only toasts the description. On success, the contact fields, the six custom fields, the
 * category id and name, the birthday, the card start and end dates and the certificate type are
 * copied from the bean's Item into the activity. Gender is applied last.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.MemberInfoBean;

class MemberInfoLoadCallback extends AsyncHttpResponseCallback {
	
final MemberInfoEditActivity activity;
	
	MemberInfoLoadCallback(MemberInfoEditActivity activity,Class entity) {
		super(entity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		MemberInfoBean bean = (MemberInfoBean) t;
		handleBean(bean);
	}

	public void handleBean(MemberInfoBean bean) {
		
		if (bean != null) {
			String resultCode = bean.getResultCode();
			String desc = bean.getResultDesc();
			
			if (!resultCode.equals("0000")) {
				Toast.makeText(activity,desc , Toast.LENGTH_SHORT).show();
			}else{
				// getItem() is read again for each field, so a success reply is expected to carry
				// a non-null Item.
				activity.customField1.setText(bean.getItem().getFieldName1());
				activity.customField2.setText(bean.getItem().getFieldName2());
				activity.customField3.setText(bean.getItem().getFieldName3());
				activity.customField4.setText(bean.getItem().getFieldName4());
				activity.customField5.setText(bean.getItem().getFieldName5());
				activity.customField6.setText(bean.getItem().getFieldName6());
				activity.memberName.setText(bean.getItem().getMemberName());
				activity.phone.setText(bean.getItem().getPhone());
				activity.memberCardBar.setText(bean.getItem().getMemberCardbar());
				activity.bankDepositView.setText(bean.getItem().getMemberBankDeposit());
				activity.idNumber.setText(bean.getItem().getMemberIdNumber());
				activity.email.setText(bean.getItem().getMemberEmail());
				activity.recCardNumber.setText(bean.getItem().getRecCardNumber());
				activity.address.setText(bean.getItem().getMemberAddress());
				activity.workUnit.setText(bean.getItem().getMemberWorkUnit());
				activity.remark.setText(bean.getItem().getMemberRemark());
				activity.memberCardNumber.setText(bean.getItem().getMemberCard());
				// memberCategoryId is the same field that MemberCategoryClickListener writes, so a
				// later pick in the category dialog replaces the loaded value.
				activity.memberCategoryId=bean.getItem().getMemberCategoryId();
				activity.categoryButton.setText(bean.getItem().getMemberCategoryName());
				activity.birthdayView.setText(bean.getItem().getMemberBirthday());
				activity.startDateView.setText(bean.getItem().getMemberCarStartDate());
				activity.endDateView.setText(bean.getItem().getMemberCarEndDate());
				
				// idNumberType keeps the certificate type code, while certTypeView shows its name.
				activity.idNumberType=(bean.getItem().getIdNumbeType());
				activity.certTypeView.setText(bean.getItem().getIdNumberName());
				
				// Gender falls back to "1" and the male button whenever the value is null or
				// anything other than "2"; only "2" selects female.
				if (bean.getItem().getMemberGender()==null || !bean.getItem().getMemberGender().equals("2")) {
					activity.genderView.setText("1");
					activity.maleButton.setChecked(true);
				} else {
					activity.genderView.setText("2");
					activity.femaleButton.setChecked(true);
				}
			}
		}
		
	}
}
