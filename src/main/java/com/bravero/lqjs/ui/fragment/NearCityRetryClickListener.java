/*
 * Retry button handler on the nearby-city error page; it reaches the fragment through the callback
 * that built it and calls loadIdleGoods(true).
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class NearCityRetryClickListener extends NoDoubleClickListener {

    NearCityCallback callback;

    NearCityRetryClickListener(NearCityCallback callback){
        this.callback = callback;
    }

    @Override
    public void onNoDoubleClick(View v) {
        callback.nearCityFragment.loadIdleGoods(true);
    }
}
