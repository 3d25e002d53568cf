/*
 * Forwards pull-to-refresh gestures on the nearby-city list to HomeNearCityFragment. Pulling down
 * calls onPullDownRefresh and pulling up calls onPullUpLoad, each with the view that fired it.
 * Which gestures arrive depends on the mode NearCityCallback sets on the list.
 */
package com.bravero.lqjs.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class NearCityRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {


    HomeNearCityFragment fragment;

    NearCityRefreshListener(HomeNearCityFragment fragment){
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
