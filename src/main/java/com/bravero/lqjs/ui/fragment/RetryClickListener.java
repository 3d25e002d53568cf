/*
 * Retry button handler on the home error page; it reaches HomeFragment through the
 * HomeListCallback that created it and calls loadIdleGoods(true).
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RetryClickListener extends NoDoubleClickListener {

    HomeListCallback callback;

    RetryClickListener(HomeListCallback callback){
        this.callback = callback;
    }

    @Override
    public void onNoDoubleClick(View v) {
        callback.homeFragment.loadIdleGoods(true);
    }
}
