/*
 * Applies a shop picked from a selection list to the staff form. The shop name is shown in
 * shopView in black, and its store number is kept as pendingId, which StaffSaveClickListener sends
 * as StoreNo.
 */
package com.selvovan.managesystem.ui;

import android.widget.TextView;

import com.selvovan.managesystem.R;
import com.selvovan.managesystem.net.bean.response.GetShopsBean;
import com.selvovan.managesystem.widget.ItemSelectListener;

class StoreSelectListener implements ItemSelectListener {
    final StaffSingleActivity activity;

    StoreSelectListener(StaffSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object item) {
        TextView shopView = this.activity.shopView;
        // The cast assumes list items are GetShopsBean.Items; any other type throws
        // ClassCastException.
        GetShopsBean.Items info = (GetShopsBean.Items) item;
        shopView.setTextColor(this.activity.getResources().getColor(R.color.black));
        shopView.setText(info.getStoreName());
        this.activity.pendingId = info.getStoreNo();
    }
}
