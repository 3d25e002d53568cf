/*
 * Callback that fills SellRefundListFragment's shared refundList from a RefundListResult,
 * replacing the rows when refresh is set and appending otherwise. Every path ends the
 * pull-to-refresh animation. An empty or missing list after a failure shows the empty view and
 * resets refundStatus to "0". No loading progress is hidden here.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.RefundListResult;
import com.bravero.lqjs.net.model.BaseRefund;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;

class SellRefundListCallback extends ResponseCallbackImpl<RefundListResult> {
    final SellRefundListFragment fragment;
    final boolean refresh;

    SellRefundListCallback(SellRefundListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    public void handleRefundList(RefundListResult result) {
        fragment.getListView().onRefreshComplete();

        // Failures leave existing rows on screen; only an empty or missing list falls back to the
        // empty view.
        if (null == result || !result.isSucceeded()) {
            if (null == fragment.refundList || (null != fragment.refundList && fragment.refundList.size() == 0)) {
                fragment.showEmptyView(true);
                fragment.refundStatus = "0";
            }
            return;
        }

        // Created once and handed to the adapter, so fragment and adapter share this same list
        // afterwards.
        if (null == fragment.refundList) {
            fragment.refundList = new ArrayList<BaseRefund>();
            fragment.adapter.setRefundList(fragment.refundList);
        }
        if (refresh) {
            fragment.refundList.clear();
        }
        if (null != result.getRefundList()) {
            fragment.refundList.addAll(result.getRefundList());
        }
        // refundStatus ends up holding the row count as a string. For example, 15 rows appended to
        // 10 gives "25".
        fragment.refundStatus = "" + fragment.refundList.size();
        if (fragment.refundList.size() > 0) {
            fragment.adapter.notifyDataSetChanged();
            fragment.showEmptyView(false);
        } else {
            fragment.showEmptyView(true);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return fragment;
    }

    @Override
    public void onFailed(Throwable throwable, int i) {
        fragment.getListView().onRefreshComplete();
        ((BaseActivity) fragment.getActivity()).showToast(fragment.getString(R.string.op_order_failed));
        if (null == fragment.refundList || (null != fragment.refundList && fragment.refundList.size() == 0)) {
            fragment.showEmptyView(true);
            fragment.refundStatus = "0";
        }
    }

    @Override
    public void onSuccess(RefundListResult result) {
        handleRefundList(result);
    }
}
