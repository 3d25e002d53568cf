/*
 * Turns a tap that passes the debounce check anywhere on a bank row into a click on that row's
 * checkbox. The selection logic therefore stays in BankAccountCheckListener.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BankAccountRowClickListener extends NoDoubleClickListener {

    final BankAccountListAdapter adapter;
    final CheckBox checkBox;

    BankAccountRowClickListener(BankAccountListAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // CheckBox.performClick toggles the box and then calls the checkbox's own click listener.
        checkBox.performClick();
    }
}
