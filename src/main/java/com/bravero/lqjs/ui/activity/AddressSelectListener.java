/*
 * Picking an address in the list stores its id on AddressesActivity and closes that activity.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.lqjs.ui.adapter.AddressAdapter;

class AddressSelectListener implements AddressAdapter.SetAddressId {
    final AddressesActivity activity;
    AddressSelectListener(AddressesActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void setId(YMCtoCAddress address) {
        // The id is stored before finish, so it is already set when the activity closes.
        activity.addressId = address.id;
        activity.finish();
    }
}
