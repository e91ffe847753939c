package com.selvovan.managesystem.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.AddStaffBean;
import com.selvovan.managesystem.net.bean.request.UpdateStaffBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.selvovan.managesystem.util.IdCardUtil;
import com.selvovan.managesystem.util.Md5Util;
import com.selvovan.managesystem.util.ValidateUtil;

class StaffSaveClickListener implements View.OnClickListener {
    final StaffSingleActivity activity;

    StaffSaveClickListener(StaffSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BaseNetEntity entity = new BaseNetEntity();
        // An existing staff id means editing, otherwise a new staff member is added
        if (this.activity.staffId != null) {
            UpdateStaffBean bean = new UpdateStaffBean();
            bean.ID = this.activity.staffId;
            bean.Account = this.activity.nameEdit.getText().toString();
            bean.Address = this.activity.remarkEdit.getText().toString().trim();
            String birthSelect = this.activity.shopView.getText().toString();
            if (!birthSelect.equals("请选择")) {
                bean.Birthday = birthSelect;
            }
            bean.EmployeeNumber = this.activity.idNumberEdit.getText().toString();
            bean.Name = this.activity.nickEdit.getText().toString();
            bean.Job = this.activity.addressEdit.getText().toString();
            String pduTitle = this.activity.mobileEdit.getText().toString();
            if (!TextUtils.isEmpty(pduTitle)) {
                bean.Password = Md5Util.md5(pduTitle);
            }
            bean.Phone = this.activity.codeEdit.getText().toString();
            bean.Remark = this.activity.commissionEdit.getText().toString().trim();
            bean.StoreNo = this.activity.pendingId;
            if (this.activity.checkFilled(this.activity.nameEdit, "员工账号不能为空")) {
                if (this.activity.checkFilled(this.activity.idNumberEdit, "员工工号不能为空")) {
                    if (this.activity.checkFilled(this.activity.birthdayView, "所属店铺不能为空")) {
                        if (this.activity.checkFilled(this.activity.nickEdit, "真实姓名不能为空")) {
                            if (this.activity.checkFilled(this.activity.addressEdit, "职称不能为空")) {
                                String eamilStr = this.activity.emailEdit.getText().toString();
                                if (!IdCardUtil.isValidIdCard(eamilStr)) {
                                    Toast.makeText(this.activity.getApplicationContext(), "请输入正确的身份证号", 0).show();
                                    return;
                                } else if (ValidateUtil.isValidPhone(this.activity.codeEdit.getText().toString())) {
                                    bean.IdNumber = eamilStr;
                                    int gender = this.activity.statusGroup.getCheckedRadioButtonId();
                                    if (gender == R.id.staffSex1) {
                                        bean.Gender = "男";
                                    } else if (gender == R.id.staffSex2) {
                                        bean.Gender = "女";
                                    }
                                    int employStatus = this.activity.genderGroup.getCheckedRadioButtonId();
                                    if (employStatus == R.id.staffStatus1) {
                                        bean.IsFreeze = 0;
                                    } else if (employStatus == R.id.staffStatus) {
                                        bean.IsFreeze = 1;
                                    }
                                    entity.sendPostJson(this.activity, "正在提交", true, new UpdateStaffCallback(this, BaseNetBean.class), bean, ApiUrls.UPDATE_STAFF);
                                    return;
                                } else {
                                    Toast.makeText(this.activity.getApplicationContext(), "请输入正确的联系电话", 0).show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            AddStaffBean bean2 = new AddStaffBean();
            bean2.Account = this.activity.nameEdit.getText().toString();
            bean2.Address = this.activity.remarkEdit.getText().toString().trim();
            String birthSelect2 = this.activity.shopView.getText().toString();
            if (!birthSelect2.equals("请选择")) {
                bean2.Birthday = birthSelect2;
            }
            String password = this.activity.mobileEdit.getText().toString();
            if (!TextUtils.isEmpty(password)) {
                bean2.Password = Md5Util.md5(password);
            }
            if (this.activity.checkFilled(this.activity.nameEdit, "员工账号不能为空")) {
                if (this.activity.checkFilled(this.activity.mobileEdit, "员工密码不能为空")) {
                    if (this.activity.checkFilled(this.activity.idNumberEdit, "员工工号不能为空")) {
                        if (this.activity.checkFilled(this.activity.birthdayView, "所属店铺不能为空")) {
                            if (this.activity.checkFilled(this.activity.nickEdit, "真实姓名不能为空")) {
                                if (this.activity.checkFilled(this.activity.addressEdit, "职称不能为空")) {
                                    String emailStr = this.activity.emailEdit.getText().toString();
                                    if (!IdCardUtil.isValidIdCard(emailStr)) {
                                        Toast.makeText(this.activity.getApplicationContext(), "请输入正确的身份证号", 0).show();
                                        return;
                                    }
                                    String codeText = this.activity.codeEdit.getText().toString();
                                    if (!ValidateUtil.isValidPhone(codeText)) {
                                        Toast.makeText(this.activity.getApplicationContext(), "请输入正确的联系电话", 0).show();
                                        return;
                                    }
                                    bean2.Phone = codeText;
                                    bean2.Remark = this.activity.commissionEdit.getText().toString().trim();
                                    bean2.StoreNo = this.activity.pendingId;
                                    bean2.EmployeeNumber = this.activity.idNumberEdit.getText().toString();
                                    bean2.Name = this.activity.nickEdit.getText().toString();
                                    bean2.Job = this.activity.addressEdit.getText().toString();
                                    bean2.IdNumber = emailStr;
                                    int gender2 = this.activity.statusGroup.getCheckedRadioButtonId();
                                    if (gender2 == R.id.staffSex1) {
                                        bean2.Gender = "男";
                                    } else if (gender2 == R.id.staffSex2) {
                                        bean2.Gender = "女";
                                    }
                                    int employStatus2 = this.activity.genderGroup.getCheckedRadioButtonId();
                                    if (employStatus2 == R.id.staffStatus1) {
                                        bean2.IsFreeze = 0;
                                    } else if (employStatus2 == R.id.staffStatus) {
                                        bean2.IsFreeze = 1;
                                    }
                                    entity.sendPostJson(this.activity, "正在提交", true, new AddStaffCallback(this, BaseNetBean.class), bean2, ApiUrls.ADD_STAFF);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
