/*
 * Fills the store detail screen from one store fetched from the server: onSuccess casts the parsed
 * reply to StoreDetailBean and hands it to fillStoreInfo, which writes each value of the reply's
 * item into the activity's inputs.
 */
package com.selvovan.managesystem.ui;

import com.selvovan.managesystem.net.AsyncHttpResponseCallback;
import com.selvovan.managesystem.net.bean.response.StoreDetailBean;

class StoreDetailCallback extends AsyncHttpResponseCallback {
    final StoreDetailActivity activity;

    StoreDetailCallback(StoreDetailActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    /**
     * Each setText replaces whatever the user had typed in that input before the reply arrived.
     */
    public void fillStoreInfo(StoreDetailBean result) {
        StoreDetailBean.StoreDetailItem store = result.getItem();
        this.activity.storeNoEdit.setText(store.getStoreNo());
        this.activity.storeNameEdit.setText(store.getStoreName());
        this.activity.contactEdit.setText(store.getContact());
        this.activity.telEdit.setText(store.getTel());
        this.activity.addressEdit.setText(store.getStoreAddress());
        this.activity.emailView.setText(store.getEmail());
    }

    @Override
    public void onSuccess(Object o) {
        fillStoreInfo((StoreDetailBean) o);
    }
}
