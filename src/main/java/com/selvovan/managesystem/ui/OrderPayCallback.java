/*
 * Handles the create-order reply and opens the payment screen for the gateway in
 * activity.order.Gateway. Cash, Alipay and WeChat each get their own activity and extras, built
 * from the returned order code and pay URL plus totals kept on the consume activity. A non-"0000"
 * result or an unmatched gateway opens nothing.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.request.ProductConsumeBean;
import com.selvovan.managesystem.net.bean.response.GetOrderBean;

/**
 * 网络请求回调，处理订单创建结果
 */
class OrderPayCallback extends AsyncHttpResponseCallback {
    final GoodsComsumeActivity activity;

    OrderPayCallback(GoodsComsumeActivity activity, Class<?> svrRespBeanType) {
        super(svrRespBeanType);
        this.activity = activity;
    }

    public void handleOrder(GetOrderBean bean) {
        String resultCode = bean.getResultCode();
        // Any other result code leaves the user on the consume screen with no message from this
        // method.
        if ("0000".equals(resultCode)) {
            // The item must not be null on a "0000" reply.
            GetOrderBean.OrderItems item = bean.getItem();
            String orderCode = item.OrderCode;
            String payUrl = item.PayUrl;
            // The cash screen gets the order code wrapped in a ProductConsumeBean, the member
            // flag, both amounts, and the member's phone.
            if (activity.cashGateway.equals(activity.order.Gateway)) {
                Intent i = new Intent(activity, CashPayActivity.class);
                ProductConsumeBean product = new ProductConsumeBean();
                product.OrderCode = orderCode;
                i.putExtra("product", product);
                // memberCardEmpty is passed under the key "isFitMember".
                i.putExtra("isFitMember", activity.memberCardEmpty);
                i.putExtra("phone", activity.phoneView.getText());
                // totalText is the two-decimal payable amount that ProductNumChangeListener
                // builds, e.g. "40.50".
                i.putExtra("price", activity.totalText);
                // savedAmount is a BigDecimal; its toString keeps two decimals, e.g. "4.50".
                i.putExtra("savePrice", activity.savedAmount.toString());
                activity.startActivity(i);
            } else if (activity.alipayGateway.equals(activity.order.Gateway)) {
                // Alipay gets only the pay URL and the amount, not the order code.
                Intent i = new Intent(activity, AliPayActivity.class);
                i.putExtra("url", payUrl);
                i.putExtra("price", activity.totalText);
                activity.startActivity(i);
            } else if (activity.wechatGateway.equals(activity.order.Gateway)) {
                // WeChat gets the order code, the amount and the pay URL.
                Intent i = new Intent(activity, WechatPayActivity.class);
                i.putExtra("orderCode", orderCode);
                i.putExtra("orderAmount", activity.totalText);
                i.putExtra("url", payUrl);
                activity.startActivity(i);
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Delegates to the base class only; no view state is reset here.
        super.onFailure(e);
    }

    @Override
    public void onSuccess(Object responseBean) {
        handleOrder((GetOrderBean) responseBean);
    }
}
