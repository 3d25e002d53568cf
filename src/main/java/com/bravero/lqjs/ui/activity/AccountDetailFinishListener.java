/*
 * Click handler that finishes the AccountDetailActivity passed to its constructor, closing that
 * screen when its view is tapped.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AccountDetailFinishListener extends NoDoubleClickListener{
    final AccountDetailActivity activity;

    AccountDetailFinishListener(AccountDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
