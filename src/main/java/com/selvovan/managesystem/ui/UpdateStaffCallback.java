/*
 * Handles the reply to updating a staff member submitted by StaffSaveClickListener. It reaches
 * StaffSingleActivity through that listener.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class UpdateStaffCallback extends AsyncHttpResponseCallback {
    final StaffSaveClickListener owner;

    UpdateStaffCallback(StaffSaveClickListener owner, Class clazz) {
        super(clazz);
        this.owner = owner;
    }

    /**
     * Only result code "0000" counts as success: it reports RESULT_OK to the caller and finishes
     * the screen. Any other code keeps the form open and toasts the server's description.
     */
    public void handleResult(BaseNetBean bean) {
        if ("0000".equals(bean.getResultCode())) {
            this.owner.activity.setResult(Activity.RESULT_OK);
            this.owner.activity.finish();
            return;
        }
        Toast.makeText(this.owner.activity, bean.getResultDesc(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object o) {
        handleResult((BaseNetBean) o);
    }
}
