/*
 * Opens the profile screen of the user who sent one bargain message, using the adapter's context
 * and that message's bargainUser id; the adapter creates a new instance on every row bind.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BargainMessage;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.UiNavigation;

class BargainUserProfileClickListener extends NoDoubleClickListener {

    final BargainMessageAdapter adapter;

    final BargainMessage message;

    BargainUserProfileClickListener(BargainMessageAdapter adapter, BargainMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onNoDoubleClick(View v) {
        UiNavigation.startUserProfileActivity(adapter.context, message.bargainUser.id);
    }
}
