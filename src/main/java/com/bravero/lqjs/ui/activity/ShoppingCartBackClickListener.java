/*
 * Closes ShoppingCartActivity from its back control; the tap arrives through
 * NoDoubleClickListener's onNoDoubleClick hook rather than onClick.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ShoppingCartBackClickListener extends NoDoubleClickListener {

    final ShoppingCartActivity activity;

    ShoppingCartBackClickListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        activity.finish();
    }
}
