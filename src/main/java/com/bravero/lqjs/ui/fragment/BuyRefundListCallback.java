/*
 * Network callback that fills a refund list fragment from a RefundListResult. Depending on the
 * refresh flag, it either replaces or extends the fragment's shared refundList. onSuccess routes
 * to handleRefundList. Both that method and onFailed first end the pull-to-refresh animation and
 * hide the activity's loading progress when the fragment is attached. Both fall back to the empty
 * view, with requestPage reset to "0", when no rows are held.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.RefundListResult;
import com.bravero.lqjs.net.model.BaseRefund;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;

class BuyRefundListCallback extends ResponseCallbackImpl<RefundListResult> {
    final BuyRefundListFragment fragment;
    /**
     * True when this response should replace the current rows rather than be appended after them.
     */
    final boolean refresh;

    BuyRefundListCallback(BuyRefundListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    public void handleRefundList(RefundListResult result) {
        fragment.getListView().onRefreshComplete();
        if (null == result || !result.isSucceeded()) {
            if (fragment.getActivity() != null) {
                ((BaseActivity) fragment.getActivity()).hideLoadingProgress();
            }
            // On an unsuccessful result only an empty or missing list shows the empty view. Rows
            // already on screen stay visible and requestPage keeps its value.
            if (null == fragment.refundList || (null != fragment.refundList && fragment.refundList.size() == 0)) {
                fragment.showEmptyView(true);
                fragment.requestPage = "0";
            }
        } else {
            // The whole success path runs only while the fragment has an activity, so a response
            // arriving after detach changes nothing.
            if (fragment.getActivity() != null) {
                ((BaseActivity) fragment.getActivity()).hideLoadingProgress();
                // The list is created once and handed to the adapter, so later calls mutate the
                // same instance the adapter reads.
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
                // requestPage becomes the number of rows held as a string. For example, 20 rows
                // after a refresh plus 20 appended gives "40".
                fragment.requestPage = "" + fragment.refundList.size();
                if (fragment.refundList.size() > 0) {
                    fragment.adapter.notifyDataSetChanged();
                    fragment.showEmptyView(false);
                } else {
                    fragment.showEmptyView(true);
                }
            }
        }
    }

    @Override
    public Object getContextOrFragment() {
        return fragment;
    }

    @Override
    public void onFailed(Throwable throwable, int i) {
        fragment.getListView().onRefreshComplete();
        if (fragment.getActivity() != null) {
            ((BaseActivity) fragment.getActivity()).hideLoadingProgress();
            ((BaseActivity) fragment.getActivity()).showToast(fragment.getString(R.string.op_order_failed));
            // Same empty-state rule as an unsuccessful result, but reached only while the fragment
            // still has an activity.
            if (null == fragment.refundList || (null != fragment.refundList && fragment.refundList.size() == 0)) {
                fragment.showEmptyView(true);
                fragment.requestPage = "0";
            }
        }
    }

    @Override
    public void onSuccess(RefundListResult result) {
        handleRefundList(result);
    }
}
