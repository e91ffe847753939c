package com.selvovan.managesystem.ui;

import android.view.View;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.OrderDetailBean;

/**
 * 网络请求回调，处理订单明细查询结果
 */
class OrderDetailCallback extends AsyncHttpResponseCallback {
    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity activity, Class<?> svrRespBeanType) {
        super(svrRespBeanType);
        this.activity = activity;
    }

    /**
     * Keeps the bean for toPayOrder and shows it. The reply has no member level, discount or
     * remark, so those views keep their layout text.
     */
    public void fillOrderDetail(OrderDetailBean bean) {
        activity.orderDetail = bean;
        OrderDetailBean.OrderDetailItem item = bean.getItem();
        activity.orderNoText.setText(item.getOrderId());
        activity.statusText.setText(item.getOrderStatus());
        activity.shopNameText.setText(item.getProductName());
        activity.amountText.setText(item.getProductPrice());
        activity.payTimeText.setText(item.getOrderDate());
        activity.memberNameText.setText(item.getMemberName());
        activity.phoneText.setText(item.getPhone());
        activity.gatewayText.setText(item.getPaymentName());
        activity.memberCardText.setText(item.getMemberCard());
        activity.orderAmountText.setText(item.getOrderRealAmount());
        activity.productCountText.setText(item.getSaleCount());
        activity.pointsText.setText(item.getCardPayAmount());
        activity.cashText.setText(item.getCashPayAmount());
        activity.payStatusText.setText(item.getPayStatus());
        activity.operatorText.setText(item.getOperator());
        activity.createTimeText.setText(item.getOrderDate());
        activity.totalText.setText(item.getOrderTotalAmount());
        activity.detailLayout.setVisibility(View.VISIBLE);
        activity.emptyText.setVisibility(View.GONE);
    }

    @Override
    public void onResponeFailure(String info) {
        activity.detailLayout.setVisibility(View.GONE);
        activity.emptyText.setVisibility(View.VISIBLE);
        super.onResponeFailure(info);
    }

    @Override
    public void onSuccess(Object responseBean) {
        fillOrderDetail((OrderDetailBean) responseBean);
    }
}
