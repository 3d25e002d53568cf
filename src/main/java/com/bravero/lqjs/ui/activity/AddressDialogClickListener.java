/*
 * Dialog button handler that calls the activity's deleteAddress whichever button was pressed,
 * since the which argument is ignored.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class AddressDialogClickListener implements DialogInterface.OnClickListener {
    final AddressesActivity activity;

    AddressDialogClickListener(AddressesActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteAddress();
    }
}
