/*
 * Fills the consume screen with the fetched member's details and works out the discount label from
 * the member's rate. A non-"0000" result only shows its description, and a null bean is ignored.
 * On success the rate is stored in activity.discountRate, where ProductNumChangeListener later
 * applies it to totals, and the chosen goods are cleared.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMenberInfoBean;

import java.text.DecimalFormat;

/**
 * 网络请求回调，处理会员详细信息获取结果
 */
class MemberDetailCallback extends AsyncHttpResponseCallback {
    final GoodsComsumeActivity activity;

    MemberDetailCallback(GoodsComsumeActivity activity, Class<?> svrRespBeanType) {
        super(svrRespBeanType);
        this.activity = activity;
    }

    public void showMemberInfo(GetMenberInfoBean bean) {
        // A null reply leaves every view unchanged.
        if (bean != null) {
            String resultCode = bean.getResultCode();
            String resultDesc = bean.getResultDesc();
            // resultCode must not be null here, since equals is called on it directly.
            if (!resultCode.equals("0000")) {
                Toast.makeText(activity, resultDesc, Toast.LENGTH_SHORT).show();
            } else {
                // Each call to getItem is repeated per field; the item must not be null on a
                // "0000" reply.
                activity.memberNameView.setText(bean.getItem().getMemberName());// 会员名称
                activity.memberLevelView.setText(bean.getItem().getCategoryName());// 会员类型
                activity.balanceView.setText(bean.getItem().getAmount());// 金额
                activity.pointsView.setText(bean.getItem().getIntegral());// 积分
                activity.statusView.setText(bean.getItem().getStatus());// 状态
                activity.endDateView.setText(bean.getItem().getEndDate());// 结束时间
                activity.phoneView.setText(bean.getItem().getPhone());// 电话
                activity.memberCardView.setText(bean.getItem().getMemberCard());// 会员卡号
                // Stored before the label is built, so totals computed later use this member's
                // rate.
                activity.discountRate = bean.getItem().getDiscount();
                // The rate is scaled to tenths, the unit of a "折" label: 0.85 gives 8.5.
                String string0 = activity.discountRate * 10 + "";
                DecimalFormat decimalFormat = new DecimalFormat("#.#");
                // Rounds to at most one decimal place, so 8.5 stays "8.5" while 8.0 becomes "8".
                String s = decimalFormat.format(Double.parseDouble(string0));
                double v = Double.parseDouble(s);
                int i = (int) v;
                // A rate of 1 or 0 means full price and is shown as "无折扣".
                if (activity.discountRate == 1 || activity.discountRate == 0) {
                    activity.discountView.setText("无折扣");
                } else if (i == v) {
                    activity.discountView.setText(i + "折");
                } else {
                    activity.discountView.setText(v + "折");
                }
                // Runs only on a "0000" reply, after the new rate is stored.
                activity.clearGoods();
            }
        }
    }

    @Override
    public void onSuccess(Object responseBean) {
        GetMenberInfoBean bean = (GetMenberInfoBean) responseBean;
        showMemberInfo(bean);
    }
}
