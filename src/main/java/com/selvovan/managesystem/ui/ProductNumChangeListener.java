/*
 * Recomputes the consume screen's totals whenever a goods counter changes. It stores the new count
 * on the item, sums price times count over every chosen item, applies the member's discount rate
 * from MemberDetailCallback when positive, and writes subtotal, payable amount and saving. The
 * payable text and saving it leaves in totalText and savedAmount are what OrderPayCallback hands
 * to the payment screens.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.bean.response.ProductListBean;
import com.selvovan.managesystem.widget.ValueChangeListener;

import java.math.BigDecimal;
import java.util.List;

/**
 * 数字选择控件值改变，同时修改总价和合计
 */
class ProductNumChangeListener implements ValueChangeListener {
    final GoodsComsumeActivity activity;

    ProductNumChangeListener(GoodsComsumeActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the new count at position, then recomputes from the whole list. A positive
     * activity.discountRate is applied. Example: subtotal 100.0 with rate 0.85 gives 85.00,
     * saving 15.00.
     */
    @Override
    public void onValueChanged(int position, long value) {
        List<ProductListBean.ProductListItem> goodsList = activity.getGoodsList();
        // position indexes the activity's goods list, so it must match the order the counters were
        // built in.
        goodsList.get(position).num = value;
        // Reset so the total is rebuilt from scratch on every change.
        activity.totalPrice = 0.0;
        double orinalTotalPrice = 0.0f;
        for (ProductListBean.ProductListItem pro : goodsList) {
            // Example: items 2 at 12.5 and 1 at 20 add 25.0 and 20.0, for 45.0.
            double productPrice = pro.getSalesPrice() * pro.num;
            orinalTotalPrice += productPrice;
        }
        // The subtotal uses plain double text, e.g. "45.0元", without rounding.
        activity.subtotalView.setText(orinalTotalPrice + "元");
        // A rate of zero or less means no discount; a rate of 1 multiplies by 1 and gives the same
        // total.
        if (activity.discountRate > 0) {
            activity.totalPrice = activity.discountRate * orinalTotalPrice;
        } else {
            activity.totalPrice = orinalTotalPrice;
        }
        // Rounded to two decimals: 45.0 at 0.9 gives 40.5 and the text "40.50".
        activity.totalText = String.format("%.2f", activity.totalPrice);
        activity.payableView.setText(activity.totalText + "元");
        // Both amounts are rounded half up to two places before subtracting, so 45.00 minus 40.50
        // gives a saving of 4.50.
        BigDecimal b1 = new BigDecimal(orinalTotalPrice)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal b2 = new BigDecimal(activity.totalPrice).setScale(2,
                BigDecimal.ROUND_HALF_UP);
        // savedAmount is kept on the activity for the cash payment screen.
        activity.savedAmount = b1.subtract(b2);
        activity.savingView.setText("(节省" + activity.savedAmount + "元)");
    }
}
