/*
 * Forwards a tap on a message's reject button to the activity's rejectBargain, passing the message
 * that this listener instance was bound to by the adapter.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BargainMessage;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BargainMessageCounterOfferListener extends NoDoubleClickListener {

    final BargainMessageAdapter adapter;

    final BargainMessage message;

    BargainMessageCounterOfferListener(BargainMessageAdapter adapter, BargainMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onNoDoubleClick(View v) {
        adapter.activity.rejectBargain(this.message);
    }
}
