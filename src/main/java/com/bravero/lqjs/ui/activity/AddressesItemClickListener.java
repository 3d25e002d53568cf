/*
 * Handles taps on address rows. It records the tapped address as the selected one. From settings
 * it then opens that address in the editor; otherwise, outside modify mode, it closes the screen
 * with that address chosen.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.utility.UiNavigation;

class AddressesItemClickListener implements AdapterView.OnItemClickListener {
    final AddressesActivity activity;

    AddressesItemClickListener(AddressesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of the addresses index, so position 1 selects
        // addresses.get(0).
        this.activity.adapter.setSelectId(position - 1);
        this.activity.addressId = this.activity.addresses.get(position - 1).id;
        // fromPage must be non-null. From settings, a click opens the editor instead of
        // returning.
        if(this.activity.fromPage.equals("settingActivity")) {
            UiNavigation.startAddressEdtorActivity(this.activity, this.activity.addresses.get(position - 1));
        } else if(!this.activity.modifyMode) {
            this.activity.adapter.setSelectId(position - 1);
            this.activity.addressId = this.activity.addresses.get(position - 1).id;
            this.activity.finish();
        }

    }
}
