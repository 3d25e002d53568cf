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

/**
 * Applies one page of evaluations to RateListActivity; clearExisting decides whether the page
 * replaces the list or is appended.
 */
class RateListLoadCallback extends ResponseCallbackImpl<EvaluatesResult> {
    final RateListActivity activity;
    final boolean clearExisting;

    RateListLoadCallback(RateListActivity rateListActivity, boolean flag) {
        activity = rateListActivity;
        clearExisting = flag;
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    public void handleEvaluates(EvaluatesResult evaluatesresult) {
        activity.hideLoadingProgress();
        activity.listView.onRefreshComplete();
        if(evaluatesresult != null && evaluatesresult.isSucceeded()) {
            // page counts items, not pages: with pageSize 20, a page value of 20 becomes 40.
            activity.page += activity.pageSize;
            android.widget.ListView listview = activity.listView.getRefreshableView();
            // Two or more footers is taken to mean the error view from onFailed is attached, so it
            // is removed on success.
            if(listview.getFooterViewsCount() >= 2 && activity.emptyView != null)
                listview.removeFooterView(activity.emptyView);
            // The count is shown only when positive; zero or less gives the plain title.
            if(evaluatesresult.evaluateCount > 0)
                activity.titleBar23.setTitle((new StringBuilder("\u8BC4\u4EF7(")).append(evaluatesresult.evaluateCount).append(")").toString());
            else
                activity.titleBar23.setTitle("\u8BC4\u4EF7");
            if(evaluatesresult.getEvaluates() != null && evaluatesresult.getEvaluates().size() > 0) {
                activity.listView.setVisibility(View.VISIBLE);
                activity.isPreLoading = false;
                if(clearExisting)
                    activity.evaluates.clear();
                activity.evaluates.addAll(evaluatesresult.getEvaluates());
                activity.adapter.notifyDataSetChanged();
            } else if(clearExisting) {
                activity.footerView.setVisibility(View.VISIBLE);
                activity.listView.setVisibility(View.GONE);
            }
        } else {
            activity.isPreLoading = false;
        }
    }

    @Override
    public void onFailed(Throwable throwable, int i) {
        activity.hideLoadingProgress();
        activity.isPreLoading = false;
        activity.listView.onRefreshComplete();
        activity.adapter.notifyDataSetChanged();
        // Fewer than two footers means the error view is not attached yet, so it is added at most
        // once.
        if(activity.listView.getRefreshableView().getFooterViewsCount() < 2) {
            // emptyView is inflated once and reused; its height is the screen height minus one
            // dimension resource.
            if(activity.emptyView == null) {
                activity.emptyView = LayoutInflater.from(activity).inflate(R.layout.rate_list_empty_view, null);
                android.widget.AbsListView.LayoutParams layoutparams = new android.widget.AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DeviceInfoUtils.getScreenHeight(activity) - activity.getResources().getDimensionPixelSize(R.dimen.header_footer_height));
                activity.emptyView.setLayoutParams(layoutparams);
                ((TextView)activity.emptyView.findViewById(R.id.view_nodata_tv)).setOnClickListener(new RateListRetryClickListener(this));
            }
            activity.listView.getRefreshableView().addFooterView(activity.emptyView);
        }
    }

    @Override
    public void onSuccess(EvaluatesResult obj) {
        handleEvaluates(obj);
    }
}
