/*
 * Receives the nearby-city goods response for HomeNearCityFragment and follows HomeListCallback's
 * handling, with a different order of steps. On success the offset advances by pageSize before
 * anything else, and banners and labels are set before bindNearCityResult runs. The end-of-list
 * test reads the fragment's goods list before that binding. On failure it clears the adapter,
 * removes the goods header and attaches a full-height error footer whose retry button reloads
 * through NearCityRetryClickListener. Two or more footers or headers are taken to mean the
 * placeholder or header is already attached.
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

class NearCityCallback extends ResponseCallbackImpl<HomeResult> {

    /**
     * Package-visible so NearCityRetryClickListener can reach the fragment to reload.
     */
    HomeNearCityFragment nearCityFragment;
    /**
     * Forwarded to bindNearCityResult; fixed per request.
     */
    boolean refresh;

    NearCityCallback(HomeNearCityFragment fragment, boolean refresh) {
        this.nearCityFragment = fragment;
        this.refresh = refresh;
    }

    public void handleNearCityResult(HomeResult result) {

        // Returns without touching views when the fragment has no activity, for example after it
        // was detached while the request ran.
        if (nearCityFragment.activity == null) {
            return;
        }
        nearCityFragment.activity.hideLoadingProgress();
        nearCityFragment.listView.onRefreshComplete();
        if (result != null && result.isSucceeded()) {
            // Advances on every successful reply, so with pageSize 20 a short page of 7 goods
            // still moves offset from 40 to 60.
            nearCityFragment.offset += nearCityFragment.pageSize;
            nearCityFragment.loading = false;
            // Drops the error page from an earlier failure, identified by a footer count of two or
            // more.
            if(nearCityFragment.listView.getRefreshableView().getFooterViewsCount()>=2 && nearCityFragment.placeholderView != null) {
                nearCityFragment.listView.getRefreshableView().removeFooterView(nearCityFragment.placeholderView);
            }
            if (result.goodList != null&&result.goodList.size()>0) {
                nearCityFragment.hasMore = true;
                // A non-empty page updates the cursor to happenTime; an empty page keeps the
                // previous one.
                nearCityFragment.cursor = result.happenTime;
            }
            //set the banner pages
            nearCityFragment.setBanners(result.bannerList);
            // Reads goods before bindNearCityResult runs; a short page while goods is non-empty
            // ends paging, shows the bottom footer and allows only pull-down.
            if((result.goodList == null || result.goodList.size() < nearCityFragment.pageSize) && nearCityFragment.goods.size() != 0){
                nearCityFragment.hasMore = false;
                View  view = LayoutInflater.from(nearCityFragment.getActivity()).inflate(R.layout.bottom_layout,null);
                // Adds the bottom footer only when fewer than two footers exist, so repeated short
                // pages don't stack it.
                if(nearCityFragment.listView.getRefreshableView().getFooterViewsCount() < 2) {
                    nearCityFragment.listView.getRefreshableView().addFooterView(view);
                }
                nearCityFragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            nearCityFragment.showLabelView(result.labelList);

            nearCityFragment.bindNearCityResult(refresh, result);
            // Re-attaches the reused goods header, which onFailed may have removed.
            if (nearCityFragment.listView.getRefreshableView().getHeaderViewsCount() < 2) {
                if (nearCityFragment.headerView == null) {
                    nearCityFragment.headerView = LayoutInflater.from(nearCityFragment.getActivity()).inflate(R.layout.goods_header, null);
                }
                nearCityFragment.listView.getRefreshableView().addHeaderView(nearCityFragment.headerView);
            }
            nearCityFragment.updateEmptyView();
        }
    }


    @Override
    public Object getContextOrFragment() {
        return nearCityFragment;
    }

    @Override
    public void onFailed(Throwable error, int errorNo) {
        if(nearCityFragment.activity == null){
            return;
        }
        nearCityFragment.activity.hideLoadingProgress();
        nearCityFragment.listView.onRefreshComplete();
        nearCityFragment.loading = false;
        // Previous goods are cleared so only the error page shows.
        nearCityFragment.adapter.clearData();
        nearCityFragment.adapter.notifyDataSetChanged();

        if (nearCityFragment.listView.getRefreshableView().getHeaderViewsCount ()>= 2 && nearCityFragment.headerView != null) {
            nearCityFragment.listView.getRefreshableView().removeHeaderView(nearCityFragment.headerView);
        }
        if(nearCityFragment.listView.getRefreshableView().getFooterViewsCount() < 2) {
            // Inflated once and kept on the fragment so the success path can remove this same
            // instance.
            if(nearCityFragment.placeholderView == null) {
                nearCityFragment.placeholderView = LayoutInflater.from(nearCityFragment.getActivity()).inflate(R.layout.home_error_page,null);
                // Sized to the screen height less the search bar height so it fills the space
                // under the bar.
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DeviceInfoUtils.getScreenHeight(nearCityFragment.getActivity()) - nearCityFragment.getResources().getDimensionPixelSize(R.dimen.search_main_bar_height));
                nearCityFragment.placeholderView.setLayoutParams(params);
                TextView retryBtn = (TextView) nearCityFragment.placeholderView.findViewById(R.id.retry_btn);
                retryBtn.setOnClickListener(new NearCityRetryClickListener(this));
            }
            nearCityFragment.listView.getRefreshableView().addFooterView(nearCityFragment.placeholderView);
        }

    }

    @Override
    public void onSuccess(HomeResult result) {
        handleNearCityResult(result);
    }


}
