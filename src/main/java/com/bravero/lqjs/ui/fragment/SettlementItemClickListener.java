/*
 * Opens SettlementDetailActivity for one deal record, passing the record itself as the "data"
 * extra from the adapter's fragment. The putExtra call compiles only because DealRecord is
 * Serializable or Parcelable.
 */
package com.bravero.lqjs.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.bravero.lqjs.net.model.DealRecord;
import com.bravero.lqjs.ui.activity.SettlementDetailActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SettlementItemClickListener extends NoDoubleClickListener {
    final SettlementAdapter adapter;
    final DealRecord record;

    SettlementItemClickListener(SettlementAdapter adapter, DealRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), SettlementDetailActivity.class);
        intent.putExtra("data", record);
        adapter.fragment.startActivity(intent);
    }
}
