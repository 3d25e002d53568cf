/*
 * Handles the response to one rate list page request. On success it advances the activity's page
 * counter, removes the error footer, sets the title from evaluateCount, and then either merges the
 * evaluations into the list or, for a first load with none, shows the empty footer. On network
 * failure it clears the loading and refresh state, and adds a retry footer once. That footer is
 * built lazily and kept on the activity for reuse.
 */
package com.bravero.lqjs.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.EvaluatesResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

class RateListLoadCallback extends ResponseCallbackImpl<EvaluatesResult> {
    final RateListActivity activity;
    /**
     * True for a pull-down or retry reload, where the fetched page replaces the list. False for a
     * pull-up, where the page is appended.
     */
    final boolean clearExisting;

    RateListLoadCallback(RateListActivity rateListActivity, boolean clearExisting) {
        activity = rateListActivity;
        this.clearExisting = clearExisting;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    /**
     * The progress indicator and the pull-to-refresh animation are stopped before the result is
     * checked, so they end whether or not it succeeded.
     */
    public void handleEvaluates(EvaluatesResult result) {
        activity.hideLoadingProgress();
        activity.listView.onRefreshComplete();
        if(result != null && result.isSucceeded()) {
            // The page advances by pageSize, so it acts as an item offset. For example, starting
            // at 0 with pageSize 10, the next request starts at 10.
            activity.page += activity.pageSize;
            android.widget.ListView listView = activity.listView.getRefreshableView();
            // onFailed adds emptyView only when there are fewer than two footers, so two or more
            // footers mean it may be attached. Success removes it.
            if(listView.getFooterViewsCount() >= 2 && activity.emptyView != null)
                listView.removeFooterView(activity.emptyView);
            // A positive count is appended in parentheses to the title, for example "(12)". Zero
            // or less shows the plain title.
            if(result.evaluateCount > 0)
                activity.titleBar23.setTitle((new StringBuilder("\u8BC4\u4EF7(")).append(result.evaluateCount).append(")").toString());
            else
                activity.titleBar23.setTitle("\u8BC4\u4EF7");
            // isPreLoading is cleared only when evaluations arrived, or in the failure branch
            // below.
            if(result.getEvaluates() != null && result.getEvaluates().size() > 0) {
                activity.listView.setVisibility(View.VISIBLE);
                activity.isPreLoading = false;
                // The list is cleared only after data has arrived, so a reload that fails or comes
                // back empty keeps the old rows visible.
                if(clearExisting)
                    activity.evaluates.clear();
                activity.evaluates.addAll(result.getEvaluates());
                activity.adapter.notifyDataSetChanged();
            } else if(clearExisting) {
                activity.footerView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            }
        } else {
            // The request finished without success, or with no result, so the pre-loading flag is
            // released even though the list is untouched.
            activity.isPreLoading = false;
        }
    }

    /**
     * Network failure: ends the progress and refresh state, then shows a retry view. Tapping that
     * view reloads from the start.
     */
    @Override
    public void onFailed(Throwable throwable, int errorCode) {
        activity.hideLoadingProgress();
        activity.isPreLoading = false;
        activity.listView.onRefreshComplete();
        activity.adapter.notifyDataSetChanged();
        // The footer count guard keeps the same emptyView from being added twice after repeated
        // failures.
        if(activity.listView.getRefreshableView().getFooterViewsCount() < 2) {
            if(activity.emptyView == null) {
                activity.emptyView = LayoutInflater.from(activity).inflate(R.layout.rate_list_empty_view, null);
                // The retry view's height is the screen height minus header_footer_height, so that
                // it fills the area below the header.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DeviceInfoUtils.getScreenHeight(activity) - activity.getResources().getDimensionPixelSize(R.dimen.header_footer_height));
                activity.emptyView.setLayoutParams(layoutParams);
                ((TextView)activity.emptyView.findViewById(R.id.view_nodata_tv)).setOnClickListener(new RateListRetryClickListener(this));
            }
            // Called whether emptyView was just built or reused from an earlier failure.
            activity.listView.getRefreshableView().addFooterView(activity.emptyView);
        }
    }

    @Override
    public void onSuccess(EvaluatesResult response) {
        handleEvaluates(response);
    }
}
