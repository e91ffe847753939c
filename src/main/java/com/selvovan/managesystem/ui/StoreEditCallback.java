/*
 * Handles the reply to editing a store from StoreDetailActivity. Result code "0000" toasts a
 * success message, returns RESULT_OK and closes the screen. Other codes leave the screen open with
 * no message.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class StoreEditCallback extends AsyncHttpResponseCallback {
    final StoreDetailActivity activity;

    StoreEditCallback(StoreDetailActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    public void handleResult(BaseNetBean result) {
        if ("0000".equals(result.getResultCode())) {
            Toast.makeText(this.activity, "门店修改成功", Toast.LENGTH_SHORT).show();
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }

    @Override
    public void onSuccess(Object o) {
        handleResult((BaseNetBean) o);
    }
}
