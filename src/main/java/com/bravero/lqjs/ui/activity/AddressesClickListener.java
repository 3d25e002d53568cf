/*
 * Flips the addresses screen between normal and modify mode on each click by calling
 * toggleModifyMode.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class AddressesClickListener implements View.OnClickListener {
    final AddressesActivity activity;

    AddressesClickListener(AddressesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toggleModifyMode();
    }
}
