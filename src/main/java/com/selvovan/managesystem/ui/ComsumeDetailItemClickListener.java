/*
 * Opens OrderDetailActivity for the tapped row of ComsumeDetailActivity's list, passing that row's
 * item id under the key "ID".
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ComsumeDetailItemClickListener implements AdapterView.OnItemClickListener {
    ComsumeDetailItemClickListener(
            ComsumeDetailActivity comsumeDetailActivity) {
        this.comsumeDetailActivity = comsumeDetailActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        Intent it = new Intent(comsumeDetailActivity, OrderDetailActivity.class);

        // position indexes items directly, so items must hold the rows in the same order the list
        // shows them.
        it.putExtra("ID",
                comsumeDetailActivity.items.get(position).getId());

        comsumeDetailActivity.startActivity(it);
    }

    final ComsumeDetailActivity comsumeDetailActivity;
}
