/*
 * Offers a text message's content in the activity's copy dialog on long press; returning false
 * leaves the long click unconsumed.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class TextLongClickListener implements View.OnLongClickListener {

    final MessageAdapter adapter;

    final int position;

    TextLongClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.activity.showCopyDialog(
                adapter.messages.get(position).content, adapter.context);
        return false;
    }
}
