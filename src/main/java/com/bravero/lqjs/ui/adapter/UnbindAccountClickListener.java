/*
 * Click listener for a OneColumnProductAdapter view that calls bindAccount(0) on the adapter's
 * inviteFriendListener, where BindAccountClickListener passes 1. It does nothing when no listener
 * is set.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class UnbindAccountClickListener extends NoDoubleClickListener {
    final OneColumnProductAdapter adapter;

    UnbindAccountClickListener(OneColumnProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (adapter.inviteFriendListener != null) {
            adapter.inviteFriendListener.bindAccount(0);
        }
    }
}
