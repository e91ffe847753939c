/*
 * Fills a member-card operation page from a member lookup reply, or blanks it when the lookup
 * fails. On success it copies the member's id and fields into the activity's views and only then
 * calls onMemberInfoLoaded, so that hook sees a fully filled page. On a failed reply it resets
 * memberId and every field before the base class reports the message.
 */
package com.selvovan.managesystem.ui;

import android.widget.TextView;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMenberInfoBean;

/**
 * 会员卡操作页面(挂失、换卡、延期、退款)的会员查询回调
 */
class MemberBaseInfoCallback extends AsyncHttpResponseCallback {
    final MemberBaseActivity activity;

    MemberBaseInfoCallback(MemberBaseActivity activity, Class<?> clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object responseBean) {
        GetMenberInfoBean bean = (GetMenberInfoBean) responseBean;
        GetMenberInfoBean.MemberInfo info = bean.getItem();
        // memberId is set first here and cleared to null on failure, so it tracks the member whose
        // fields are shown.
        activity.memberId = info.getMemberId();
        activity.memberNameView.setText(info.getMemberName());
        activity.memberLevelView.setText(info.getCategoryName());
        // MemberRefund reads the balance from memberBalanceView
        activity.memberBalanceView.setText(info.getAmount());
        activity.memberPointsView.setText(info.getIntegral());
        activity.memberStatusView.setText(info.getStatus());
        activity.memberPhoneView.setText(info.getPhone());
        activity.memberExpiryView.setText(info.getEndDate());
        // submit 以 memberCardView 判断是否已查询到会员卡
        activity.memberCardView.setText(info.getMemberCard());
        // Called last so the page's own hook runs only after every view above already holds this
        // member.
        activity.onMemberInfoLoaded(bean);
    }

    /** 查不到会员(如"未找到数据")时清掉上一个会员, 以免对它操作 */
    @Override
    public void onResponeFailure(String message) {
        activity.memberId = null;
        TextView[] shown = {activity.memberNameView, activity.memberLevelView, activity.memberBalanceView,
                activity.memberPointsView, activity.memberStatusView, activity.memberPhoneView,
                activity.memberExpiryView, activity.memberCardView};
        for (TextView view : shown) {
            view.setText("--");
        }
        super.onResponeFailure(message);
    }
}
