/*
 * Ends the feedback screen when the submission reply has code "0000", first toasting the server's
 * resultDesc. Any other code leaves the screen open with no message from here.
 */
package com.selvovan.managesystem.ui;

import android.widget.Toast;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.BaseNetBean;

class FeedBackCallback extends AsyncHttpResponseCallback {

    final FeedBackActivity feedBackActivity;

    FeedBackCallback(FeedBackActivity feedBackActivity,
            Class clazz) {
        super(clazz);
        this.feedBackActivity = feedBackActivity;
    }

    @Override
    public void onSuccess(Object o) {
        final BaseNetBean bean = (BaseNetBean) o;
        handleFeedBackResult(bean);
    }

    public void handleFeedBackResult(BaseNetBean bean) {
        // "0000".equals keeps a null code from throwing, but bean itself must not be null.
        if ("0000".equals(bean.getResultCode())) {
            Toast.makeText(feedBackActivity, bean.getResultDesc(),
                    Toast.LENGTH_SHORT).show();
            feedBackActivity.finish();
        }

    }
}
