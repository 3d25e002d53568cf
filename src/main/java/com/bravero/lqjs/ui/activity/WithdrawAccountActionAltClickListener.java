package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class WithdrawAccountActionAltClickListener extends NoDoubleClickListener {

    final MyAccountActivity activity;
    final WithdrawAccount account;
    final String label;

    WithdrawAccountActionAltClickListener(MyAccountActivity activity, WithdrawAccount account, String label) {
        this.activity = activity;
        this.account = account;
        this.label = label;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.startBindActivity(account, false, label);
    }
}
