/*
 * Forwards the address of a row to the adapter's delete callback when the row's delete control is
 * clicked.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AddressDeleteClickListener extends NoDoubleClickListener {

    final AddressAdapter adapter;
    final AddressViewHolder holder;

    AddressDeleteClickListener(AddressAdapter adapter, AddressViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onNoDoubleClick(final View v) {
        // Reads holder.address at click time, so a reused holder passes its current address;
        // delListener must be set before the click.
        adapter.delListener.del(holder.address);
    }

}
