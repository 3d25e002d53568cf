/*
 * Click listener for the address-add screen that opens ProvinceActivity through its
 * startActivityForResult helper with the arguments 3 and 100, so that any result comes back to the
 * held activity.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class AddressAddProvinceClickListener implements View.OnClickListener {
    final AddressAddActivity activity;

    AddressAddProvinceClickListener(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ProvinceActivity.startActivityForResult(activity, 3, 100);
    }
}
