/*
 * Opens the refund detail screen for a tapped row of SellRefundListFragment, setting the
 * fragment's refundStatus to "0" before leaving.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.net.model.BaseRefund;
import com.bravero.lqjs.ui.activity.RefundDetailActivity;

class SellRefundItemClickListener implements AdapterView.OnItemClickListener {
    final SellRefundListFragment fragment;

    SellRefundItemClickListener(SellRefundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list view's positions run one ahead of the data, so position 1 maps to refundList
        // index 0.
        BaseRefund refund = fragment.refundList.get(position - 1);

        fragment.refundStatus = "0";
        RefundDetailActivity.startRefundDetailActivity(fragment.getActivity(), refund.getId());
    }
}
