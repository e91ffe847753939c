/*
 * Turns the reply to the cash-balance payment request into a move to PayResultActivity. Each time
 * that screen opens, it gets the same title, cashPayActivity.orderDetail and an isPaySuccess flag.
 * onResponse parses the JSON itself with Gson and picks the outcome by result code, and onFailure
 * opens the result screen as a failure. Both first remove pending what-1 messages from
 * delayShowHandler and dismiss ld if it is showing. onSuccess only passes the bean to handleBean,
 * which does nothing here.
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;
import com.google.gson.Gson;

import org.json.JSONObject;

class CashPayCallback extends AsyncHttpResponseCallback {
    CashPayCallback(CashPayActivity cashPayActivity,
            Class clazz) {
        super(clazz);
        this.cashPayActivity = cashPayActivity;
    }

    @Override
    public void onSuccess(Object o) {
        BaseNetBean item = (BaseNetBean) o;
        handleBean(item);
    }

    public void handleBean(BaseNetBean bean) {
    }
    
    @Override
    public void onFailure(Throwable error) {
        // Base handling runs first, then the result screen opens with isPaySuccess false, so the
        // user still sees an outcome when the request itself fails.
        super.onFailure(error);
        if (delayShowHandler != null)
        {
            delayShowHandler.removeMessages(1);
        }
        if (ld != null && ld.isShowing())
        {
            ld.dismiss();
        }
        Intent intent = new Intent(cashPayActivity, PayResultActivity.class);
        intent.putExtra("pay_title", "现金余额支付");
        intent.putExtra("isPaySuccess", false);
        intent.putExtra("orderDetail", cashPayActivity.orderDetail);
        cashPayActivity.startActivity(intent);
    }
    
    @Override
    public void onResponse(Object response) {
        if (delayShowHandler != null)
        {
            delayShowHandler.removeMessages(1);
        }
        if (ld != null && ld.isShowing())
        {
            ld.dismiss();
        }
        // Only a JSONObject reply is handled; any other type leaves the screen as it is, though
        // delayShowHandler and ld were already cleared above.
        if (response instanceof JSONObject)
        {
            String json = ((JSONObject)response).toString();
            Gson gson = new Gson();
            BaseNetBean baseNetBean = gson.fromJson(json, BaseNetBean.class);
            // Works as a null check: instanceof is false when Gson returns null, and then nothing
            // opens.
            if (baseNetBean instanceof BaseNetBean)
            {
                Intent intent = new Intent(cashPayActivity, PayResultActivity.class);
                intent.putExtra("pay_title", "现金余额支付");
                // Example: "0000" opens the result with true, and "1001" only toasts resultDesc
                // and stays on this screen. Any other code, such as "9999", toasts and then opens
                // the result with false.
                if ("0000".equals(baseNetBean.getResultCode()))
                {
                    intent.putExtra("isPaySuccess", true);
                }
                else if ("1001".equals(baseNetBean.getResultCode()))
                {
                    Toast.makeText(cashPayActivity, baseNetBean.getResultDesc(), Toast.LENGTH_SHORT).show();
                    return;
                }
                else
                {
                    Toast.makeText(cashPayActivity, baseNetBean.getResultDesc(), Toast.LENGTH_SHORT).show();
                    intent.putExtra("isPaySuccess", false);
                }
                intent.putExtra("orderDetail", cashPayActivity.orderDetail);
                cashPayActivity.startActivity(intent);
            }
        }
    }

    final CashPayActivity cashPayActivity;
}
