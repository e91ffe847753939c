/*
 * Turns the shop's configured payment methods into visible choices on the consume screen. For each
 * returned gateway that matches cash, Alipay or WeChat, it stores the gateway's pay id and shows
 * that radio button and logo. Gateways that match none are skipped, and a non-"0000" result
 * changes nothing.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetPaymentBean;

import java.util.List;

/**
 * 网络请求回调，处理获取已配置支付方式结果
 */
class PaymentConfigCallback extends AsyncHttpResponseCallback {
    final GoodsComsumeActivity activity;

    PaymentConfigCallback(GoodsComsumeActivity activity, Class<?> svrRespBeanType) {
        super(svrRespBeanType);
        this.activity = activity;
    }

    public void applyPaymentConfig(GetPaymentBean bean) {
        String resultCode = bean.getResultCode();
        // Options are only ever made visible here, so a method missing from the reply keeps
        // whatever visibility the layout gave it.
        if ("0000".equals(resultCode)) {
            List<GetPaymentBean.Items> itemList = bean.getItem();
            // The item list must not be null on a "0000" reply.
            for (GetPaymentBean.Items item : itemList) {
                String gateway = item.getGateway();
                int payId = item.getPayId();
                // Matching is by exact gateway string against the activity's three gateway values.
                if (activity.cashGateway.equals(gateway)) {
                    // cashPayId is a static field of GoodsComsumeActivity, so its value is shared
                    // by every instance, unlike the other two ids.
                    GoodsComsumeActivity.cashPayId = payId;
                    activity.cashRadio.setVisibility(View.VISIBLE);
                    activity.cashLogo.setVisibility(View.VISIBLE);
                } else if (activity.alipayGateway.equals(gateway)) {
                    activity.alipayPayId = payId;
                    activity.alipayRadio.setVisibility(View.VISIBLE);
                    activity.alipayLogo.setVisibility(View.VISIBLE);
                } else if (activity.wechatGateway.equals(gateway)) {
                    activity.wechatPayId = payId;
                    activity.wechatRadio.setVisibility(View.VISIBLE);
                    activity.wechatLogo.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onSuccess(Object responseBean) {
        GetPaymentBean bean = (GetPaymentBean) responseBean;
        applyPaymentConfig(bean);
    }
}
