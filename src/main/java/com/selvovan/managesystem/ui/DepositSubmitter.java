package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.common.ApiUrls;
import com.selvovan.managesystem.dialog.ConfirmCallback;
import com.selvovan.managesystem.net.BaseNetEntity;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

/**
 * Sends the deposit once the user confirms; depositActivity.depositData must already hold the request
 * fields at that point.
 */
class DepositSubmitter implements ConfirmCallback
{
    DepositSubmitter(DepositActivity depositActivity)
    {
        this.depositActivity = depositActivity;
    }

    @Override
    public void onConfirm()
    {
        BaseNetEntity entity = new BaseNetEntity();
        entity.sendPostJson(depositActivity, "正在存款", true,
                new DepositSubmitCallback(this, BaseNetBean.class), depositActivity.depositData, ApiUrls.DEPOSIT);
    }

    final DepositActivity depositActivity;
}
