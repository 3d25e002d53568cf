/*
 * Bridges the pull-to-refresh list to HomeFragment: pulling down calls onPullDownRefresh and
 * pulling up calls onPullUpLoad, each with the refreshing view, so all refresh and paging logic
 * stays in HomeFragment.
 */
package com.bravero.lqjs.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final HomeFragment fragment;

    HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.onPullDownRefresh(refreshView);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.onPullUpLoad(refreshView);
    }
}
