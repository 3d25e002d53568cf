/*
 * Opens WithdrawDetailActivity for one withdrawal row, identified by the record's order field,
 * from the activity of the adapter's fragment. Clicks arrive through onNoDoubleClick inherited
 * from NoDoubleClickListener.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.bravero.lqjs.net.model.DealRecord;
import com.bravero.lqjs.ui.activity.WithdrawDetailActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class WithdrawItemClickListener extends NoDoubleClickListener {
    final WithdrawAdapter adapter;
    final DealRecord record;

    WithdrawItemClickListener(WithdrawAdapter adapter, DealRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onNoDoubleClick(View v) {
        WithdrawDetailActivity.startActivity(adapter.fragment.getActivity(), record.order);
    }
}
