/*
 * Back-button handler for the address-add screen that closes its activity, with rapid repeat taps
 * filtered out by the NoDoubleClickListener base class.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AddressAddBackListener extends NoDoubleClickListener {

	final AddressAddActivity activity;
	
	AddressAddBackListener(AddressAddActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onNoDoubleClick(View view) {
		activity.finish();
	}

}
