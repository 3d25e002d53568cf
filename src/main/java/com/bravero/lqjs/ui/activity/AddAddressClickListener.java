/*
 * Handles a tap on the add-address control of AddressesActivity, refusing with a toast once the
 * activity's list holds ten or more addresses and otherwise opening the address editor.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.UiNavigation;

class AddAddressClickListener extends NoDoubleClickListener {
    final AddressesActivity activity;

    AddAddressClickListener(AddressesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A null list counts as empty, so the editor opens.
        if (activity.addresses != null && activity.addresses.size() >= 10) {
            activity.showToast(R.string.address_full_prompt);
        } else {
            UiNavigation.startAddressEdtorActivity(activity);
        }
    }
}
