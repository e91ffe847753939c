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
        GetStaffBean.StaffInfoItem staffInfo = result.Item;
        this.activity.nameEdit.setText(staffInfo.Account);
        this.activity.idNumberEdit.setText(staffInfo.EmployeeNumber);
        this.activity.birthdayView.setText(staffInfo.StoreName);
        this.activity.nickEdit.setText(staffInfo.Name);
        this.activity.mobileEdit.setText(staffInfo.Password);
        this.activity.addressEdit.setText(staffInfo.Job);
        this.activity.emailEdit.setText(staffInfo.IdNumber);
        this.activity.codeEdit.setText(staffInfo.Phone);
        if (staffInfo.IsFreeze == 0) {
            this.activity.genderGroup.check(R.id.staffStatus1);
        } else if (staffInfo.IsFreeze == 1) {
            this.activity.genderGroup.check(R.id.staffStatus);
        }
        if ("男".equals(staffInfo.Gender)) {
            this.activity.statusGroup.check(R.id.staffSex1);
        } else if ("女".equals(staffInfo.Gender)) {
            this.activity.statusGroup.check(R.id.staffSex2);
        }
        this.activity.shopView.setText(staffInfo.Birthday);
        this.activity.remarkEdit.setText(staffInfo.ContactAddress);
        this.activity.commissionEdit.setText(staffInfo.Remark);
    }

    @Override
    public void onSuccess(Object o) {
        fillStaffInfo((GetStaffBean) o);
    }
}
