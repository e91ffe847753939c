/*
 * Shows the member looked up for a deposit. onSuccess hands the GetMenberInfoBean to
 * fillMemberInfo, which, on code "0000", copies the item's fields into DepositActivity's text
 * views. Any other code shows resultDesc as a toast, and a null bean changes nothing.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.GetMenberInfoBean;

class DepositMemberInfoCallback extends AsyncHttpResponseCallback {

    final DepositActivity depositActivity;

    DepositMemberInfoCallback(DepositActivity depositActivity,
            Class clazz) {
        super(clazz);
        this.depositActivity = depositActivity;
    }

    @Override
    public void onSuccess(Object o) {
        final GetMenberInfoBean bean = (GetMenberInfoBean) o;
        fillMemberInfo(bean);
    }

    public void fillMemberInfo(GetMenberInfoBean bean) {
        if (bean != null) {
            String resultCode = bean.getResultCode();
            String resultMsg = bean.getResultDesc();
            if (!resultCode.equals("0000")) {
                Toast.makeText(depositActivity, resultMsg, Toast.LENGTH_SHORT)
                        .show();
            } else {
                // Each field is read through bean.getItem(), so the item must be present whenever
                // the code is "0000".
                depositActivity.nameText.setText(bean.getItem().getMemberName());

                depositActivity.levelText.setText(bean.getItem().getCategoryName());
                depositActivity.balanceText.setText(bean.getItem().getAmount());
                depositActivity.pointsText.setText(bean.getItem().getIntegral());
                depositActivity.statusText.setText(bean.getItem().getStatus());

                depositActivity.endDateText.setText(bean.getItem().getEndDate());
                // Kept in a local because it feeds both phoneText and, depending on sendSmsFlag,
                // mobileInput below.
                String phone = bean.getItem().getPhone();
                depositActivity.phoneText.setText(phone);

                depositActivity.memberCardText.setText(bean.getItem().getMemberCard());
                // Copied only while sendSmsFlag reads "true"; otherwise the deposit phone
                // keeps whatever was typed.
                if (depositActivity.sendSmsFlag.getText()
                        .toString().equals("true"))
                    depositActivity.mobileInput.setText(phone);
            }
        }
    }
}
