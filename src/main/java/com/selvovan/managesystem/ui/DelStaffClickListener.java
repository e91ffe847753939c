/*
 * Runs when the user confirms deletion in a confirm dialog. It builds a DelStaffBean holding the
 * activity's current staffId and posts it as JSON to the delete-staff endpoint; DelStaffCallback
 * handles the reply.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmCallback;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.request.DelStaffBean;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class DelStaffClickListener implements ConfirmCallback {
    final StaffSingleActivity activity;

    DelStaffClickListener(StaffSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        BaseNetEntity entity = new BaseNetEntity();
        DelStaffBean bean = new DelStaffBean();
        // The id is read at confirm time, so it belongs to the staff member loaded in the activity
        // at that moment.
        bean.Id = this.activity.staffId;
        entity.sendPostJson(this.activity, "正在删除", true, new DelStaffCallback(this, BaseNetBean.class), bean, ApiUrls.DEL_STAFF);
    }
}
