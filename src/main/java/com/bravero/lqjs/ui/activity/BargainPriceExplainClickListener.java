/*
 * Opens a web page titled "侃价说明" using the permute URL of the adapter's first message, whichever
 * row's link was tapped.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BargainPriceExplainClickListener extends NoDoubleClickListener {

    final BargainMessageAdapter adapter;

    BargainPriceExplainClickListener(BargainMessageAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onNoDoubleClick(View v) {
        WebViewActivity.startActivity(adapter.activity, "侃价说明", adapter.messages.get(0).getPermuteUrl());
    }
}
