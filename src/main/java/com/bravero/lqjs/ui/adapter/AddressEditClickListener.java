/*
 * Opens the address editor for the address at a fixed list position. The adapter's context and
 * address list are read only on click, so whatever entry sits at that index then is used.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.UiNavigation;

class AddressEditClickListener extends NoDoubleClickListener {

    final AddressAdapter adapter;
    final int position;

    AddressEditClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        UiNavigation.startAddressEdtorActivity(adapter.context,
                adapter.addresses.get(position));
    }
}
