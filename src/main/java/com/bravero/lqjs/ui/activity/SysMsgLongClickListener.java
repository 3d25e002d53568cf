/*
 * Offers the long-pressed system message's content in the activity's copy dialog, and returns
 * false so the long click is not reported as consumed.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class SysMsgLongClickListener implements View.OnLongClickListener {
    
    final MessageAdapter adapter;
    
    final int position;
    
    SysMsgLongClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public boolean onLongClick(View v) {
        adapter.activity.showCopyDialog(
                adapter.messages.get(position)
                        .getSysPrivateMsg().getContent(),
                adapter.context);
        return false;
    }
}
