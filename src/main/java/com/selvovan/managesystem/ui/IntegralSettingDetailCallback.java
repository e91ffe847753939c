/*
 * Fills the integral option editor from the detail request. The gift name and points always go
 * into their views. The type label and the cash-back row depend on the gift type, and the cash
 * amount is written only for cash back. The views come in through the constructor, so it writes to
 * them directly.
 */
package com.selvovan.managesystem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetIntegralSettingBean;

/**
 * 网络请求回调，处理积分兑换选项详情查询结果
 */
class IntegralSettingDetailCallback extends AsyncHttpResponseCallback {
    final IntegralSettingSingleActivity activity;
    private final TextView giftName, quantityLabel;
    private final LinearLayout cashBackLayout;
    private final EditText cashBackInput, pointsInput;

    IntegralSettingDetailCallback(IntegralSettingSingleActivity activity, Class<?> svrRespBeanType,
            TextView giftName, TextView quantityLabel, LinearLayout cashBackLayout, EditText cashBackInput,
            EditText pointsInput) {
        super(svrRespBeanType);
        this.activity = activity;
        this.giftName = giftName;
        this.quantityLabel = quantityLabel;
        this.cashBackLayout = cashBackLayout;
        this.cashBackInput = cashBackInput;
        this.pointsInput = pointsInput;
    }

    /**
     * In edit mode quantityLabel stands in for the hidden type radios. GiftType 1 is cash back
     * (radio_Money), the only type with a cash amount.
     */
    public void fillIntegralDetail(GetIntegralSettingBean bean) {
        GetIntegralSettingBean.IntegralItem item = bean.getItem();
        giftName.setText(item.getGiftName());
        // Appending "" turns the number into text, so 300 becomes "300"; setText with a bare int
        // would look up a string resource instead.
        pointsInput.setText(item.getPointsDeducted() + "");
        if (item.getGiftType() == 1) {
            quantityLabel.setText("现金返还");
            cashBackLayout.setVisibility(View.VISIBLE);
            cashBackInput.setText(item.getCashBack() + "");
        } else {
            quantityLabel.setText("礼品");
            // Hiding the row here is also what makes IntegralSaveClickListener save the option as
            // a gift (GiftType 2).
            cashBackLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(Object responseBean) {
        GetIntegralSettingBean bean = (GetIntegralSettingBean) responseBean;
        fillIntegralDetail(bean);
    }
}
