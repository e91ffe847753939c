/*
 * Fills the StaffSingleActivity form from a GetStaffBean reply. Each text field of the returned
 * Item is copied into its matching view. The freeze flag and the gender text are mapped onto the
 * two radio groups.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetStaffBean;

class GetStaffCallback extends AsyncHttpResponseCallback {
    final StaffSingleActivity activity;

    GetStaffCallback(StaffSingleActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    public void fillStaffInfo(GetStaffBean result) {
        // Item must be non-null, since every line below reads from it.
        GetStaffBean.StaffInfoItem staffInfo = result.Item;
        this.activity.accountEdit.setText(staffInfo.Account);
        this.activity.employeeNumberEdit.setText(staffInfo.EmployeeNumber);
        this.activity.shopView.setText(staffInfo.StoreName);
        this.activity.realNameEdit.setText(staffInfo.Name);
        this.activity.passwordEdit.setText(staffInfo.Password);
        this.activity.jobEdit.setText(staffInfo.Job);
        this.activity.idNumberEdit.setText(staffInfo.IdNumber);
        this.activity.phoneEdit.setText(staffInfo.Phone);
        // IsFreeze 0 checks staffStatus1 and 1 checks staffStatus, the same mapping
        // StaffSaveClickListener reads back when saving. Any other value leaves the group's
        // current selection unchanged.
        if (staffInfo.IsFreeze == 0) {
            this.activity.statusGroup.check(R.id.staffStatus1);
        } else if (staffInfo.IsFreeze == 1) {
            this.activity.statusGroup.check(R.id.staffStatus);
        }
        // Gender is matched against the same two exact strings that StaffSaveClickListener writes.
        // A null or different value leaves the gender group as it was.
        if ("男".equals(staffInfo.Gender)) {
            this.activity.genderGroup.check(R.id.staffSex1);
        } else if ("女".equals(staffInfo.Gender)) {
            this.activity.genderGroup.check(R.id.staffSex2);
        }
        this.activity.birthdayView.setText(staffInfo.Birthday);
        this.activity.addressEdit.setText(staffInfo.ContactAddress);
        this.activity.remarkEdit.setText(staffInfo.Remark);
    }

    @Override
    public void onSuccess(Object o) {
        fillStaffInfo((GetStaffBean) o);
    }
}
