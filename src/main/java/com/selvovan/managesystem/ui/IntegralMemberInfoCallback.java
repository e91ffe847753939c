/*
 * Member lookup callback for the points exchange screen. On success it copies the member's name,
 * phone, points, balance, grade and card number into the screen's labels. On a failed lookup it
 * resets all six to "--" and lets the base class report the message.
 */
package com.selvovan.managesystem.ui;

import android.widget.TextView;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMenberInfoBean;

/**
 * 积分兑换页面的会员查询回调
 */
class IntegralMemberInfoCallback extends AsyncHttpResponseCallback {
    final IntegralConvertActivity activity;

    IntegralMemberInfoCallback(IntegralConvertActivity activity, Class<?> clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object responseBean) {
        GetMenberInfoBean.MemberInfo info = ((GetMenberInfoBean) responseBean).getItem();
        activity.nameLabel.setText(info.getMemberName());
        activity.phoneLabel.setText(info.getPhone());
        activity.pointsLabel.setText(info.getIntegral());
        activity.balanceLabel.setText(info.getAmount());
        activity.gradeLabel.setText(info.getCategoryName());
        // convertSubmit sends the card shown here
        activity.memberCardLabel.setText(info.getMemberCard());
    }

    /** 查不到会员时清掉上一个会员, 以免为它兑换 */
    @Override
    public void onResponeFailure(String message) {
        // Keeping the labels in one array makes the reset cover the same six views the success
        // path fills.
        TextView[] shown = {activity.nameLabel, activity.phoneLabel, activity.pointsLabel,
                activity.balanceLabel, activity.gradeLabel, activity.memberCardLabel};
        for (TextView view : shown) {
            view.setText("--");
        }
        // The placeholders are set before the base class shows the error.
        super.onResponeFailure(message);
    }
}
