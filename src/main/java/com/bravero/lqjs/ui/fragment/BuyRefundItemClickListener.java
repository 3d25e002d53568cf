/*
 * Opens the refund detail screen for a tapped row, reading the row's refund from the fragment's
 * shared refundList and passing its id.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.net.model.BaseRefund;
import com.bravero.lqjs.ui.activity.RefundDetailActivity;

class BuyRefundItemClickListener implements AdapterView.OnItemClickListener {

    final BuyRefundListFragment fragment;

    BuyRefundItemClickListener(BuyRefundListFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // List positions run one ahead of refundList, so tapping position 1 reads index 0.
        BaseRefund seller = fragment.refundList.get(position - 1);
        // Resets the fragment's requestPage to "0" before the detail screen opens.
        fragment.requestPage = "0";
        RefundDetailActivity.startRefundDetailActivity(fragment.getActivity(), seller.getId());
    }
}
