/*
 * Back-button handler for AddressesActivity. Each onNoDoubleClick call ends the screen through the
 * activity's finishNoResult, and no result data is built here.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AddressesBackListener extends NoDoubleClickListener {

    final AddressesActivity activity;

    AddressesBackListener(AddressesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finishNoResult();
    }
}
