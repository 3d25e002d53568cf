package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.utility.UiNavigation;

class AddressSelectClickListener implements View.OnClickListener {

    final OrderConfirmActivity activity;

    AddressSelectClickListener(OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no address yet, the editor opens; otherwise the address list opens with the current
        // id. Both use request code addressRequestCode.
        if(activity.address == null){
            UiNavigation.startAddressEdtorActivity(activity,activity.addressRequestCode);
        }else{
            UiNavigation.startAddressesActivity(activity, activity.address.id, activity.addressRequestCode,"orderDetail");
        }
    }
}
