/*
 * Receives the home feed response for HomeFragment and updates the fragment's paging state and
 * pull-to-refresh list. On success it records the cursor and binds banners, goods and labels
 * through the fragment. It then uses the page size to decide whether to show an end-of-list footer
 * or advance the offset. On failure it empties the adapter, drops the goods header and shows a
 * full-height error footer whose retry button reloads through RetryClickListener. Header and
 * footer presence are inferred from the list's counts, with two or more meaning the extra view is
 * already attached.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.HomeResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

class HomeListCallback extends ResponseCallbackImpl<HomeResult> {

    /**
     * Package-visible so RetryClickListener can reach the fragment to reload.
     */
    final HomeFragment homeFragment;
    /**
     * Passed through to bindResult; fixed per request when the callback is created.
     */
    private final boolean refresh;

    HomeListCallback(HomeFragment homeFragment, boolean refresh) {
        this.homeFragment = homeFragment;
        this.refresh = refresh;
    }

    public void handleHomeResult(HomeResult result) {
        // A null activity means the fragment is no longer attached, so no view is touched.
        if (homeFragment.activity == null) {
            return;
        }
        homeFragment.activity.hideLoadingProgress();
        // Ends the pull indicator before the result check, so a failed or empty reply still stops
        // it.
        homeFragment.listView.onRefreshComplete();

        if (result != null && result.isSucceeded()) {
            homeFragment.loading = false;
            // Removes the error page left by an earlier onFailed; a footer count of two or more is
            // taken to mean it is attached.
            if(homeFragment.listView.getRefreshableView().getFooterViewsCount()>=2 && homeFragment.placeholderView != null) {
                homeFragment.listView.getRefreshableView().removeFooterView(homeFragment.placeholderView);
            }
            if (result.goodList != null&&result.goodList.size()>0) {
                homeFragment.hasMore = true;
                // happenTime of this page becomes the cursor for the next request; an empty page
                // keeps the old cursor.
                homeFragment.cursor = result.happenTime;
            }
            //set the banner pages
            homeFragment.setBanners(result.bannerList);
            // Binding runs before the end-of-list test, so adapter.getCount() below includes this
            // page's items.
            homeFragment.bindResult(refresh, result);
            // A short page ends paging. With pageSize 20, a page of 12 goods shows the bottom
            // footer and allows only pull-down, while a full page of 20 instead advances offset by
            // 20. An empty adapter skips the footer.
            if((result.goodList == null || result.goodList.size() < homeFragment.pageSize) && homeFragment.adapter.getCount() != 0){
                homeFragment.hasMore = false;
                View  view = LayoutInflater.from(homeFragment.getActivity()).inflate(R.layout.bottom_layout,null);
                // Prevents stacking a second end footer on repeated short pages; the freshly
                // inflated view is simply dropped if one is present.
                if(homeFragment.listView.getRefreshableView().getFooterViewsCount() < 2) {
                    homeFragment.listView.getRefreshableView().addFooterView(view);
                }
                homeFragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                homeFragment.offset += homeFragment.pageSize;
            }
            homeFragment.showLabelView(result.labelList);
            // The goods header is inflated once and reused, and is re-added here after onFailed
            // removed it.
            if (homeFragment.listView.getRefreshableView().getHeaderViewsCount() < 2) {
                if (homeFragment.headerView == null) {
                    homeFragment.headerView = LayoutInflater.from(homeFragment.getActivity()).inflate(R.layout.goods_header, null);
                }
                homeFragment.listView.getRefreshableView().addHeaderView(homeFragment.headerView);
            }
            homeFragment.updateEmptyView();
        }
    }


    @Override
    public Object getContextOrFragment() {
        return homeFragment;
    }

    @Override
    public void onFailed(Throwable error, int errorNo) {
        if(homeFragment.activity == null){
            return;
        }
        homeFragment.activity.hideLoadingProgress();
        homeFragment.listView.onRefreshComplete();
        homeFragment.loading = false;
        // Clears earlier items so only the error page shows under the list.
        homeFragment.adapter.clearData();
        homeFragment.adapter.notifyDataSetChanged();

        if (homeFragment.listView.getRefreshableView().getHeaderViewsCount ()>= 2 && homeFragment.headerView != null) {
            homeFragment.listView.getRefreshableView().removeHeaderView(homeFragment.headerView);
        }
        // placeholderView is created once and kept on the fragment, so the success path can later
        // find and remove this same instance.
        if(homeFragment.listView.getRefreshableView().getFooterViewsCount() < 2) {
            if(homeFragment.placeholderView == null) {
                homeFragment.placeholderView = LayoutInflater.from(homeFragment.getActivity()).inflate(R.layout.home_error_page,null);
                // Height is the screen height minus the search bar height, so the error page fills
                // the area below the bar.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        DeviceInfoUtils.getScreenHeight(homeFragment.getActivity()) - homeFragment.getResources().getDimensionPixelSize(R.dimen.search_main_bar_height));
                homeFragment.placeholderView.setLayoutParams(params);
                TextView retryBtn = (TextView) homeFragment.placeholderView.findViewById(R.id.retry_btn);
                retryBtn.setOnClickListener(new RetryClickListener(this));
            }
            homeFragment.listView.getRefreshableView().addFooterView(homeFragment.placeholderView);
        }
    }

    @Override
    public void onSuccess(HomeResult result) {
        handleHomeResult(result);
    }


}
