/*
 * Sets the activity's selected withdraw account from the state of this row's checkbox, shows or
 * hides the title bar's right button to match, and then redraws the list.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class BankAccountCheckListener extends NoDoubleClickListener {

    final BankAccountListAdapter adapter;
    final CheckBox checkBox;
    final WithdrawAccount account;

    BankAccountCheckListener(BankAccountListAdapter adapter, CheckBox checkBox, WithdrawAccount account) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.account = account;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The checkbox has already toggled when the click arrives. A checked box selects this
        // row's account, and an unchecked one leaves the selection null.
        adapter.activity.selectedBank = checkBox.isChecked() ? account : null;
        if (adapter.activity.selectedBank != null) {
            adapter.activity.titleBar.setRightVisible(View.VISIBLE);
        } else {
            adapter.activity.titleBar.setRightVisible(View.GONE);
        }
        // Redrawing runs getView again for each row, so only the row whose bank name matches the
        // new selection stays checked.
        adapter.notifyDataSetChanged();
    }
}
