/*
 * Validates the staff form of StaffSingleActivity and submits it. A non-null staffId turns the
 * form into an UpdateStaffBean for the update endpoint, answered by UpdateStaffCallback. Otherwise
 * it becomes an AddStaffBean for the add endpoint, answered by AddStaffCallback. Required fields
 * are checked through the activity's checkFilled, then the id number and phone, and the first
 * failure ends the click without a request.
 */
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
            // The staffId that chose this branch is copied, so the update names the record being
            // edited.
            bean.ID = this.activity.staffId;
            bean.Account = this.activity.accountEdit.getText().toString();
            bean.Address = this.activity.addressEdit.getText().toString().trim();
            String birthday = this.activity.birthdayView.getText().toString();
            // Until a date is picked the view holds this placeholder text, and Birthday stays
            // unset rather than sending it.
            if (!birthday.equals("请选择")) {
                bean.Birthday = birthday;
            }
            bean.EmployeeNumber = this.activity.employeeNumberEdit.getText().toString();
            bean.Name = this.activity.realNameEdit.getText().toString();
            bean.Job = this.activity.jobEdit.getText().toString();
            String password = this.activity.passwordEdit.getText().toString();
            // An empty password field leaves Password unset, so an edit without retyping sends
            // none. A typed password is sent only as its Md5Util.md5 hash.
            if (!TextUtils.isEmpty(password)) {
                bean.Password = Md5Util.md5(password);
            }
            bean.Phone = this.activity.phoneEdit.getText().toString();
            bean.Remark = this.activity.remarkEdit.getText().toString().trim();
            // pendingId is the store number stored by StoreSelectListener when a shop is picked.
            bean.StoreNo = this.activity.pendingId;
            // The checks run in form order. Every failing branch falls through to the method's
            // end, so nothing is sent. Editing does not require a password.
            if (this.activity.checkFilled(this.activity.accountEdit, "员工账号不能为空")) {
                if (this.activity.checkFilled(this.activity.employeeNumberEdit, "员工工号不能为空")) {
                    if (this.activity.checkFilled(this.activity.shopView, "所属店铺不能为空")) {
                        if (this.activity.checkFilled(this.activity.realNameEdit, "真实姓名不能为空")) {
                            if (this.activity.checkFilled(this.activity.jobEdit, "职称不能为空")) {
                                String idNumber = this.activity.idNumberEdit.getText().toString();
                                // The id number is checked before the phone, so a bad id toasts
                                // and returns without the phone being checked.
                                if (!IdCardUtil.isValidIdCard(idNumber)) {
                                    Toast.makeText(this.activity.getApplicationContext(), "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
                                    return;
                                } else if (ValidateUtil.isValidPhone(this.activity.phoneEdit.getText().toString())) {
                                    bean.IdNumber = idNumber;
                                    // With no gender button checked, getCheckedRadioButtonId
                                    // returns -1 and Gender stays unset; IsFreeze below works the
                                    // same way.
                                    int gender = this.activity.genderGroup.getCheckedRadioButtonId();
                                    if (gender == R.id.staffSex1) {
                                        bean.Gender = "男";
                                    } else if (gender == R.id.staffSex2) {
                                        bean.Gender = "女";
                                    }
                                    int employStatus = this.activity.statusGroup.getCheckedRadioButtonId();
                                    if (employStatus == R.id.staffStatus1) {
                                        // staffStatus1 maps to 0 and staffStatus to 1, matching
                                        // how GetStaffCallback checks these buttons when loading.
                                        bean.IsFreeze = 0;
                                    } else if (employStatus == R.id.staffStatus) {
                                        bean.IsFreeze = 1;
                                    }
                                    entity.sendPostJson(this.activity, "正在提交", true, new UpdateStaffCallback(this, BaseNetBean.class), bean, ApiUrls.UPDATE_STAFF);
                                    return;
                                } else {
                                    Toast.makeText(this.activity.getApplicationContext(), "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Adding also requires a password, and most of the bean is filled only after every
            // check passes.
            AddStaffBean bean2 = new AddStaffBean();
            bean2.Account = this.activity.accountEdit.getText().toString();
            bean2.Address = this.activity.addressEdit.getText().toString().trim();
            String birthday = this.activity.birthdayView.getText().toString();
            if (!birthday.equals("请选择")) {
                bean2.Birthday = birthday;
            }
            String password = this.activity.passwordEdit.getText().toString();
            // The hash is taken before the checks; an empty field skips hashing, and the
            // passwordEdit check below then stops the click.
            if (!TextUtils.isEmpty(password)) {
                bean2.Password = Md5Util.md5(password);
            }
            if (this.activity.checkFilled(this.activity.accountEdit, "员工账号不能为空")) {
                if (this.activity.checkFilled(this.activity.passwordEdit, "员工密码不能为空")) {
                    if (this.activity.checkFilled(this.activity.employeeNumberEdit, "员工工号不能为空")) {
                        if (this.activity.checkFilled(this.activity.shopView, "所属店铺不能为空")) {
                            if (this.activity.checkFilled(this.activity.realNameEdit, "真实姓名不能为空")) {
                                if (this.activity.checkFilled(this.activity.jobEdit, "职称不能为空")) {
                                    String idNumber = this.activity.idNumberEdit.getText().toString();
                                    if (!IdCardUtil.isValidIdCard(idNumber)) {
                                        Toast.makeText(this.activity.getApplicationContext(), "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    String phone = this.activity.phoneEdit.getText().toString();
                                    if (!ValidateUtil.isValidPhone(phone)) {
                                        Toast.makeText(this.activity.getApplicationContext(), "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    bean2.Phone = phone;
                                    bean2.Remark = this.activity.remarkEdit.getText().toString().trim();
                                    bean2.StoreNo = this.activity.pendingId;
                                    bean2.EmployeeNumber = this.activity.employeeNumberEdit.getText().toString();
                                    bean2.Name = this.activity.realNameEdit.getText().toString();
                                    bean2.Job = this.activity.jobEdit.getText().toString();
                                    bean2.IdNumber = idNumber;
                                    int gender2 = this.activity.genderGroup.getCheckedRadioButtonId();
                                    if (gender2 == R.id.staffSex1) {
                                        bean2.Gender = "男";
                                    } else if (gender2 == R.id.staffSex2) {
                                        bean2.Gender = "女";
                                    }
                                    int employStatus2 = this.activity.statusGroup.getCheckedRadioButtonId();
                                    if (employStatus2 == R.id.staffStatus1) {
                                        bean2.IsFreeze = 0;
                                    } else if (employStatus2 == R.id.staffStatus) {
                                        bean2.IsFreeze = 1;
                                    }
                                    // Reached only when every check passed; AddStaffCallback then
                                    // finishes the screen on "0000" or toasts the server's
                                    // description.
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
