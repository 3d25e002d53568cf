/*
 * Click listener for a OneColumnProductAdapter view that calls bindAccount(1) on the adapter's
 * inviteFriendListener, and does nothing while that listener is null.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BindAccountClickListener extends NoDoubleClickListener {
    final OneColumnProductAdapter adapter;

    BindAccountClickListener(OneColumnProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (adapter.inviteFriendListener != null) {
            adapter.inviteFriendListener.bindAccount(1);
        }
    }
}
