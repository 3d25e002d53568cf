/*
 * Routes clicks from the nearby-city search bar: the category button opens SearchHomeActivity and
 * the search field opens SearchActivity, each after logging an analytics event. It uses the same
 * event ids and labels as HomeSearchClickListener, so these events look the same as the home
 * page's. Any other view id does nothing.
 */
package com.bravero.lqjs.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.activity.SearchActivity;
import com.bravero.lqjs.ui.activity.SearchHomeActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class NearCitySearchClickListener extends NoDoubleClickListener {

    HomeNearCityFragment fragment;

    NearCitySearchClickListener(HomeNearCityFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.nav_search_category_btn:
                YmAnalysisUtils.customEventWithLable(fragment.getActivity(), "64", "首页类目");
                SearchHomeActivity.startActivity(fragment.getActivity());
                break;
            case R.id.nav_search_edit:
                YmAnalysisUtils.customEventWithLable(fragment.getActivity(), "65", "首页搜索");
                Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
                fragment.startActivity(intent);
                break;
        }
    }
}
