package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMenberInfoBean;

/**
 * 网络请求回调，处理会员信息查询结果
 */
class MemberInfoCallback extends AsyncHttpResponseCallback {
    final GoodsComsumeActivity activity;

    MemberInfoCallback(GoodsComsumeActivity activity, Class<?> svrRespBeanType) {
        super(svrRespBeanType);
        this.activity = activity;
    }

    /**
     * Stores the member card on the activity for later use and shows the member name in
     * memberNameView. bean.getItem() must not be null.
     */
    public void applyMemberInfo(GetMenberInfoBean bean) {
        GetMenberInfoBean.MemberInfo temp = bean.getItem();
        activity.defaultMemberCard = temp.getMemberCard();
        String memberName = temp.getMemberName();
        activity.memberNameView.setText(memberName);
    }

    @Override
    public void onSuccess(Object responseBean) {
        GetMenberInfoBean bean = (GetMenberInfoBean) responseBean;
        applyMemberInfo(bean);
    }
}
