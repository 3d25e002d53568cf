/*
 * Records the tapped row as the selected position, then passes that row's address to the adapter's
 * selection callback.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AddressSelectClickListener extends NoDoubleClickListener {

    final AddressAdapter adapter;
    final int position;
    final AddressViewHolder holder;

    AddressSelectClickListener(AddressAdapter adapter, int position, AddressViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onNoDoubleClick(final View v) {
        // The position is fixed when the listener is built, while the address is read from the
        // holder when the click happens.
        adapter.setSelectId(this.position);
        adapter.setIdListener.setId(this.holder.address);
    }

}
