/*
 * Handles the reply to the update request that GoodsSaveClickListener sent. On "0000" the editor's
 * result is set OK and the editor closes; any other code shows the server's description and keeps
 * the editor open.
 */
package com.selvovan.managesystem.ui;

import android.app.Activity;
import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

/**
 * 网络请求回调，处理商品更新结果
 */
class GoodsUpdateCallback extends AsyncHttpResponseCallback {
    final GoodsSaveClickListener listener;

    GoodsUpdateCallback(GoodsSaveClickListener listener, Class<?> svrRespBeanType) {
        super(svrRespBeanType);
        this.listener = listener;
    }

    /**
     * 业务网关请求将结果返回
     */
    public void handleUpdateResult(BaseNetBean bean) {
        // Unlike the add reply, success here never opens another screen, whatever fromPage holds.
        if ("0000".equals(bean.getResultCode())) {
            listener.activity.setResult(Activity.RESULT_OK);
            listener.activity.finish();
        } else {
            // The editor stays open so the user can change values and save again.
            Toast.makeText(listener.activity, bean.getResultDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(Object responseBean) {
        BaseNetBean bean = (BaseNetBean) responseBean;
        handleUpdateResult(bean);
    }
}
