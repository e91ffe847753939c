/*
 * Response handler for a bar code lookup in GoodsSingleActivity. onSuccess casts the reply to
 * BarCodeBean, and fillBarCode copies the item's code and product name into the form. The item's
 * vender goes into the remark field. Failures fall back to the base class toasts.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BarCodeBean;

/**
 * 网络请求回调，处理条码查询结果
 */
class BarCodeCallback extends AsyncHttpResponseCallback {
    final GoodsSingleActivity activity;

    BarCodeCallback(GoodsSingleActivity activity, Class<?> svrRespBeanType) {
        super(svrRespBeanType);
        this.activity = activity;
    }

    /**
     * The code found is kept in lastBarCode so that leaving the code field does not query it
     * again.
     */
    public void fillBarCode(BarCodeBean bean) {
        BarCodeBean.BarCodeItem item = bean.getItem();
        activity.lastBarCode = item.getBarCode();
        activity.barCodeInput.setText(item.getBarCode());
        activity.productNameInput.setText(item.getProductName());
        activity.remarkInput.setText(item.getVender());
    }

    @Override
    public void onSuccess(Object responseBean) {
        BarCodeBean bean = (BarCodeBean) responseBean;
        fillBarCode(bean);
    }
}
