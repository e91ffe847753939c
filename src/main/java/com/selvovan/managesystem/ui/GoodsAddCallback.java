/*
 * Handles the server reply to an add-product request that GoodsSaveClickListener sent. Result code
 * "0000" marks the editor's result OK and closes it, and if the editor was opened from
 * RechargeTimesActivity it first opens the goods manager. Any other code shows the server's
 * description as a toast and leaves the editor open.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

/**
 * 网络请求回调，处理商品添加结果
 */
class GoodsAddCallback extends AsyncHttpResponseCallback {
    final GoodsSaveClickListener listener;

    GoodsAddCallback(GoodsSaveClickListener listener, Class<?> svrRespBeanType) {
        super(svrRespBeanType);
        this.listener = listener;
    }

    /**
     * 业务网关请求将结果返回
     */
    public void handleAddResult(BaseNetBean bean) {
        // Any code other than "0000" counts as a failed add.
        if ("0000".equals(bean.getResultCode())) {
            listener.activity.setResult(Activity.RESULT_OK);
            // RESULT_OK is already set before this branch, so the caller still gets it when the
            // goods manager is opened as well.
            if ("RechargeTimesActivity".equals(listener.activity.fromPage)) {
                Intent intent = new Intent(listener.activity, GoodsManageActivity.class);
                listener.activity.openNextPage(intent);
            }
            listener.activity.finish();
        } else {
            // The editor stays open so the user can correct the input and save again.
            Toast.makeText(listener.activity, bean.getResultDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(Object responseBean) {
        BaseNetBean bean = (BaseNetBean) responseBean;
        handleAddResult(bean);
    }
}
