/*
 * Handles the reply to the deposit request. Result code "0000" toasts success, clears amountInput
 * and finishes the DepositActivity reached through the submitter. Other codes and a null bean do
 * nothing here, and a failed request gets the base handling plus a toast.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class DepositSubmitCallback extends AsyncHttpResponseCallback {
    /**
     * The DepositSubmitter that sent the request; its depositActivity is the screen that is
     * updated.
     */
    final DepositSubmitter submitter;

    DepositSubmitCallback(DepositSubmitter submitter,
            Class clazz) {
        super(clazz);
        this.submitter = submitter;
    }

    @Override
    public void onSuccess(Object o) {
        final BaseNetBean bean = (BaseNetBean) o;
        handleDepositResult(bean);
    }

    public void handleDepositResult(BaseNetBean bean) {
        if (bean != null) {
            String resultCode = bean.getResultCode();
            bean.getResultDesc();
            if (resultCode.equals("0000")) {
                Toast.makeText(submitter.depositActivity,
                        "存款成功", Toast.LENGTH_SHORT).show();
                submitter.depositActivity.amountInput.setText("");
                submitter.depositActivity.finish();
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        Toast.makeText(submitter.depositActivity,
                "数据获取失败", Toast.LENGTH_SHORT).show();
    }
}
