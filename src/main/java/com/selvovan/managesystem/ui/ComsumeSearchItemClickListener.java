/*
 * Opens OrderDetailActivity for the tapped row of ComsumeSearchActivity's results, passing that
 * row's item id under the key "ID".
 */
package com.selvovan.managesystem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ComsumeSearchItemClickListener implements AdapterView.OnItemClickListener {
    ComsumeSearchItemClickListener(
            ComsumeSearchActivity comsumeSearchActivity) {
        this.comsumeSearchActivity = comsumeSearchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        Intent it = new Intent(comsumeSearchActivity, OrderDetailActivity.class);

        // position indexes items directly, so items must hold the rows in the same order the list
        // shows them.
        it.putExtra("ID",
                comsumeSearchActivity.items.get(position).getId());

        comsumeSearchActivity.startActivity(it);

    }

    final ComsumeSearchActivity comsumeSearchActivity;
}
