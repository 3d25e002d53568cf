/*
 * Refund list for the buyer side, built on BaseListFragment. Each resume installs the empty layout
 * and reloads page "0" with a loading indicator. Pull-down restarts from "0" and pull-up requests
 * requestPage. Results go to a BuyRefundListCallback that is given this fragment and the refresh
 * flag, and rows are handled by BuyRefundItemClickListener.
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

public class BuyRefundListFragment extends BaseListFragment {
    /**
     * Page token sent on pull-up; only onListPullDown resets it, and nothing in this class
     * advances it.
     */
    String requestPage = "0";
    List<BaseRefund> refundList;

    RefundListAdapter adapter;

    @Override
    public void onListPullDown(PullToRefreshBase<ListView> refreshView) {
        requestPage="0";
        loadRefundList(requestPage,true);
    }

    @Override
    public void onListPullUp(PullToRefreshBase<ListView> refreshView) {
        loadRefundList(requestPage,false);
    }

    private void loadRefundList(String page,boolean isRefresh){
        if(isRefresh){
            // Without an attached activity, a refresh is dropped entirely, request included; a
            // pull-up request is still sent.
            if(getActivity()==null) return;
            ((BaseActivity)getActivity()).showLoadingProgress();
        }
        RefundApis.buyerRefundList(page,new BuyRefundListCallback(this,isRefresh));
    }

    @Override
    public void onResume() {
        super.onResume();
        inflateEmptyView();
        // Passes "0" directly and leaves requestPage unchanged.
        loadRefundList("0",true);
    }

    private void inflateEmptyView() {
        if(getActivity()==null) return;
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_buy_refund,null);
        setEmptyView(emptyView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTitleBar().setVisibility(View.GONE);
        adapter = new RefundListAdapter(getActivity(),true);
        getListView().setAdapter(adapter);
        getListView().setOnItemClickListener(new BuyRefundItemClickListener(this));
        // A height of 0 leaves no visible divider, whatever the colour.
        setListDevideLine(R.color.line_color_gray,0);
    }

}
