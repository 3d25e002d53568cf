/*
 * Offers the long-pressed row's product name in the activity's copy dialog, and returns false so
 * the long click is reported as not consumed.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class ProductNameLongClickListener implements View.OnLongClickListener {
    
    final MessageAdapter adapter;
    
    final int position;
    
    ProductNameLongClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public boolean onLongClick(View v) {
        adapter.activity.showCopyDialog(
                adapter.messages.get(position).product.name,
                adapter.context);
        return false;
    }
}
