/*
 * Opens the holder's shipping dialog when the row's button is clicked; the dialog itself is built
 * by showShipDialog.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderAdapterRefreshClickListener extends NoDoubleClickListener {

    final OrderViewHolder adapter;

    OrderAdapterRefreshClickListener(OrderViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        adapter.showShipDialog();
    }

}
