/*
 * Callback that loads settlement deal records into SettlementFragment. On success it stores the
 * total amount and replaces or appends rows depending on refresh. It then sets a header view as
 * the list's empty view and notifies the adapter. An unsuccessful result shows the server message
 * as a toast instead. Each response and failure first hides the loading progress and ends the
 * pull-to-refresh animation.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.net.http.response.DealRecordResult;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SettlementCallback extends ResponseCallbackImpl<DealRecordResult> {
    final SettlementFragment fragment;
    final boolean refresh;

    SettlementCallback(SettlementFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    public void handleDealRecords(DealRecordResult result) {
        ((BaseActivity) fragment.getActivity()).hideLoadingProgress();
        fragment.getListView().onRefreshComplete();
        if (result.isSucceeded()) {
            // totalAmount is updated on every successful page, appended ones included, so the
            // header shows the latest server total.
            fragment.totalAmount = result.money;
            if (refresh) {
                fragment.dealRecords.clear();
                if (result.getSumDeals() != null) {
                    fragment.dealRecords.addAll(result.getSumDeals());
                }
                // A newly created header view becomes the empty view after each load, so the
                // header area still shows when dealRecords is empty and the adapter reports zero
                // rows.
                fragment.getListView().setEmptyView(fragment.createHeaderView());
                fragment.adapter.notifyDataSetChanged();
            } else {
                if (result.getSumDeals() != null) {
                    fragment.dealRecords.addAll(result.getSumDeals());
                }
                fragment.getListView().setEmptyView(fragment.createHeaderView());
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            if (fragment.getActivity() != null) {
                ((BaseActivity) fragment.getActivity()).showToast(result.serverMsg);
            }
        }
    }

    @Override
    public Object getContextOrFragment() {
        return fragment;
    }

    @Override
    public void onFailed(Throwable throwable, int i) {
        ((BaseActivity) fragment.getActivity()).hideLoadingProgress();
        fragment.getListView().onRefreshComplete();
    }

    @Override
    public void onSuccess(DealRecordResult result) {
        handleDealRecords(result);
    }
}
