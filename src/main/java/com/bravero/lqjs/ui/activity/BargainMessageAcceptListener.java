/*
 * Forwards a tap on a bargain message's accept button to the owning activity's acceptBargain,
 * passing the message that the adapter bound to this listener instance.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BargainMessage;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BargainMessageAcceptListener extends NoDoubleClickListener {

    final BargainMessageAdapter adapter;

    final BargainMessage message;

    BargainMessageAcceptListener(BargainMessageAdapter adapter, BargainMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onNoDoubleClick(View v) {
        adapter.activity.acceptBargain(this.message);

    }
}
