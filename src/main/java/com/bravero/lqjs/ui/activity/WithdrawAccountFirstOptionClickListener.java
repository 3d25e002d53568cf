package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class WithdrawAccountFirstOptionClickListener extends NoDoubleClickListener {

    final MyAccountActivity activity;
    final WithdrawAccount account;

    WithdrawAccountFirstOptionClickListener(MyAccountActivity activity, WithdrawAccount account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.startUnboundActivity(account, UnboundActivity.UNBOUND_TYPE_ALI);
    }
}
