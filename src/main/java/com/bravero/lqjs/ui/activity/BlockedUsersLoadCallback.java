/*
 * Handles the response to one blocked-users page request by changing the activity's list, paging
 * offset, loading flag and footer directly. On success it removes any error footer, updates the
 * title count, advances pageIndex by pageSize and appends the page, clearing the list first when
 * refreshing. When the first page fails, it empties the list and shows a full-height progress
 * footer whose reload control retries as a refresh.
 */
package com.bravero.lqjs.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.net.http.response.BlockedUsersResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

class BlockedUsersLoadCallback extends ResponseCallbackImpl<BlockedUsersResult> {
	final BlockUsersListActivity activity;
	final boolean refreshing;
	
	BlockedUsersLoadCallback(BlockUsersListActivity activity, boolean refreshing) {
		this.activity = activity;
		this.refreshing = refreshing;
	}
	
	@Override
    public void onFailed(Throwable e, int httpErrorCode) {
		
		activity.hideLoadingProgress();
		activity.loadingMore = false;
		// The pull-to-refresh indicator is stopped one second later through
		// RefreshCompleteRunnable, not at once.
		YmApp.getHandler().postDelayed(new RefreshCompleteRunnable(this), 1000);
		// Only a failed first page (pageIndex 0) gets the error footer, and only while fewer than
		// two footers exist; the success path treats two or more footers as meaning this footer is
		// attached.
		if ((activity.pageIndex == 0) && (activity.listView.getRefreshableView().getFooterViewsCount() < 2)) {
			activity.blockedUsers.clear();
    		activity.adapter.notifyDataSetChanged();
			// The footer is inflated once and then reused; its height is the screen height minus
			// the header dimension, so it fills the area below the header.
			if (activity.progressView == null) {
        		activity.progressView = LayoutInflater.from(activity).inflate(R.layout.progress_view, null);
        		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DeviceInfoUtils.getScreenHeight(activity) - activity.getResources().getDimensionPixelSize(R.dimen.height_of_header_in_detail));
        		activity.progressView.setLayoutParams(params);
        		
        		TextView reloadView = (TextView) activity.progressView.findViewById(R.id.reload_view_id);
        		reloadView.setOnClickListener(new RetryLoadClickListener(this));
        	}
        	activity.listView.getRefreshableView().addFooterView(activity.progressView);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onSuccess(BlockedUsersResult httpResponse) {
        handleResult(httpResponse);
    }

    public void handleResult(BlockedUsersResult result) {
    	activity.hideLoadingProgress();
    	activity.listView.onRefreshComplete();
    	if((result != null) && result.isSucceeded()) {
    		if (activity.listView.getRefreshableView().getFooterViewsCount() >= 2) {
        		if (activity.progressView != null) {
        			activity.listView.getRefreshableView().removeFooterView(activity.progressView);
        		}
        	}
    		activity.updateTitle(result.getTotalCount());
    		if ((result.getBlockedUserList() != null) && (result.getBlockedUserList().size() > 0)) {
    			// pageIndex is an item offset, not a page number: with pageSize 20 it goes 0, 20,
    			// 40 after each non-empty page.
    			activity.pageIndex = activity.pageIndex + activity.pageSize;
    			activity.listView.setVisibility(View.VISIBLE);
    			activity.loadingMore = false;
    			if(refreshing) {
    				activity.blockedUsers.clear();
    			}
    			activity.blockedUsers.addAll(result.getBlockedUserList());
    			activity.adapter.notifyDataSetChanged();
    		} else {
    			// An empty page switches to the empty view only on a refresh; an empty load-more
    			// page leaves the list as it is.
    			if (refreshing) {
    				activity.emptyView.setVisibility(View.VISIBLE);
    				activity.listView.setVisibility(View.GONE);
    			}
    		}
    	} else {
    		// A null or unsuccessful result only clears loadingMore; the list and footers stay
    		// unchanged.
    		activity.loadingMore = false;
    	}
    }
}
