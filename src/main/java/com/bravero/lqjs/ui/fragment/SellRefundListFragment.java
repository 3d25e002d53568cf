/*
 * Lists the seller's refunds in a pull-to-refresh list with the title bar hidden. Each resume
 * shows the loading indicator, installs the empty view and reloads status "0". Pulling down resets
 * refundStatus to "0" and reloads; pulling up reloads with the current status.
 * SellRefundListCallback receives each result along with whether the load came from a pull-down,
 * and item taps go to SellRefundItemClickListener.
 */
package com.bravero.lqjs.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.RefundApis;
import com.bravero.lqjs.net.model.BaseRefund;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.lqjs.ui.adapter.RefundListAdapter;

import java.util.List;

public class SellRefundListFragment extends BaseListFragment {

    RefundListAdapter adapter;
    List<BaseRefund> refundList;

    /**
     * Status string sent to the server; only "0" is ever assigned to it within this class.
     */
    String refundStatus = "0";

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).showLoadingProgress();
        setupEmptyView();
        loadRefunds("0", true);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        getTitleBar().setVisibility(View.GONE);
        adapter = new RefundListAdapter(this.getActivity(), false);
        getListView().setAdapter(adapter);
        getListView().setOnItemClickListener(new SellRefundItemClickListener(this));
        // A transparent divider of zero height, so rows show no visible separator.
        setListDevideLine(R.color.transparent, 0);
    }

    private void loadRefunds(String status, boolean pullDown) {
        ((BaseActivity) getActivity()).hideLoadingProgress();
        RefundApis.sellerRefundList(status, new SellRefundListCallback(this, pullDown));
    }

    @Override
    public void onListPullDown(PullToRefreshBase<ListView> refreshView) {
        refundStatus = "0";
        loadRefunds(refundStatus, true);
    }

    @Override
    public void onListPullUp(PullToRefreshBase<ListView> refreshView) {
        loadRefunds(refundStatus, false);
    }

    private void setupEmptyView() {
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_refund_common, null);
        setEmptyView(empty);
    }
}
