/*
 * Turns an order-detail reply into the order detail page, or switches that page to its empty view
 * when the query fails. A success stores the bean on the activity and fills its text views and
 * product rows. A failure hides the detail block before the base class reports the message.
 */
package com.selvovan.managesystem.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
     * Keeps the bean for toPayOrder and shows it, each row the field its label names. The reply
     * has no shop, pay time, member level, discount, points or remark, so those rows stay empty.
     * The products come as comma lists (ProductName, ProductPrice, SaleCount), one entry a
     * product: one row each in the 商品明细 block, and 商品数量 is the sum of their counts.
     */
    public void fillOrderDetail(OrderDetailBean bean) {
        activity.orderDetail = bean;
        OrderDetailBean.OrderDetailItem item = bean.getItem();
        activity.orderNoText.setText(item.getOrderId());
        activity.statusText.setText(item.getOrderStatus());
        // amountText and totalText both show the order total; orderAmountText gets OrderRealAmount
        // instead.
        activity.amountText.setText(item.getOrderTotalAmount());
        activity.memberNameText.setText(item.getMemberName());
        activity.phoneText.setText(item.getPhone());
        activity.gatewayText.setText(item.getPaymentName());
        activity.memberCardText.setText(item.getMemberCard());
        activity.orderAmountText.setText(item.getOrderRealAmount());
        activity.cashText.setText(item.getCashPayAmount());
        activity.payStatusText.setText(item.getPayStatus());
        activity.operatorText.setText(item.getOperator());
        activity.createTimeText.setText(item.getOrderDate());
        activity.totalText.setText(item.getOrderTotalAmount());
        // The three lists are read by position, so entry i of each belongs to the same product.
        String[] names = split(item.getProductName());
        String[] prices = split(item.getProductPrice());
        String[] counts = split(item.getSaleCount());
        long count = 0;
        // Clearing first keeps a repeated reply from stacking its rows under the old ones.
        activity.detailLayout.removeAllViews();
        for (int i = 0; i < names.length; i++) {
            // a times use has no price
            String price = i < prices.length && !prices[i].isEmpty() ? "    ￥" + prices[i] : "";
            TextView row = new TextView(activity);
            // E.g. names "A,B", prices "12," and counts "2,3" give rows "A    ￥12    ×2" and "B
            // ×3"; a product with no count entry ends in a bare "×".
            row.setText(names[i] + price + "    ×" + (i < counts.length ? counts[i] : ""));
            activity.detailLayout.addView(row);
        }
        // Counts are summed apart from the rows; the example above gives 2 + 3 = 5.
        for (String n : counts) {
            count += Long.parseLong(n.trim());
        }
        activity.productCountText.setText(counts.length == 0 ? "" : String.valueOf(count));
        activity.detailLayout.setVisibility(View.VISIBLE);
        activity.emptyText.setVisibility(View.GONE);
    }

    /** a comma list of the reply, empty entries kept; a field it lacks or leaves empty is no entries */
    private static String[] split(String list) {
        // The -1 limit keeps trailing empty entries, so "12," splits into two entries and stays
        // aligned with the names.
        return TextUtils.isEmpty(list) ? new String[0] : list.split(",", -1);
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
