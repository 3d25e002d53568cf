/*
 * Links the address adapter's delete action to AddressesActivity by recording the chosen address
 * and then opening the activity's delete dialog.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.lqjs.ui.adapter.AddressAdapter;

class AddressDeleteListener implements AddressAdapter.DelAddressListener {
	final AddressesActivity activity;

	AddressDeleteListener(AddressesActivity activity) {

		this.activity = activity;
	}

	public void del(YMCtoCAddress address) {
		activity.selectedAddress = address;
		activity.showDeleteDialog();
	}
}
