/*
 * Forwards a tap on a message's counter-offer button to the activity's handleBargainClick, passing
 * the message that this listener instance was bound to by the adapter.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BargainMessage;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BargainMessageRejectListener extends NoDoubleClickListener {

    final BargainMessageAdapter adapter;

    final BargainMessage message;

    BargainMessageRejectListener(BargainMessageAdapter adapter, BargainMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onNoDoubleClick(View v) {
        adapter.activity.handleBargainClick(this.message);
    }
}
