/*
 * On save, runs the activity's validateInput and continues only if it passes. A null or empty
 * storeId adds a new store; otherwise the store with that id is updated.
 */
package com.selvovan.managesystem.ui;

import android.view.View;

class StoreDetailSaveClickListener implements View.OnClickListener {
    final StoreDetailActivity activity;

    StoreDetailSaveClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.validateInput()) {
            if (this.activity.storeId == null || "".equals(this.activity.storeId)) {
                this.activity.addStore();
            } else {
                this.activity.updateStore();
            }
        }
    }
}
