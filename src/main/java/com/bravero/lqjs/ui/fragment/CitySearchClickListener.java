/*
 * Logs an analytics event and opens SearchActivity, passing the fragment's location mode, location
 * and city name as extras. If no city has been chosen yet, it shows a toast instead and starts
 * nothing.
 */
package com.bravero.lqjs.ui.fragment;

import android.content.Intent;
import android.view.View;

import ch.boye.httpclientandroidlib.util.TextUtils;

import com.bravero.lqjs.ui.activity.SearchActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.utility.YmToastUtils;

class CitySearchClickListener extends NoDoubleClickListener {
	final NearbyCityFragment fragment;

	CitySearchClickListener(NearbyCityFragment frag) {
		fragment = frag;
	}

	@Override
	public void onNoDoubleClick(View v) {
		YmAnalysisUtils.customEventWithLable(fragment.getActivity(), "51", "同城搜索");
		// TextUtils.isEmpty treats both a null name and a zero-length name as no city.
		if (TextUtils.isEmpty(fragment.cityName)) {
			YmToastUtils.showToast(fragment.getActivity(), "请先选择城市");
		} else {
			Intent intent = new Intent(fragment.getActivity(),
					SearchActivity.class);
			intent.putExtra("falgCity", fragment.isLocationMode);
			intent.putExtra("location", fragment.location);
			intent.putExtra("city", fragment.cityName);
			fragment.startActivity(intent);
		}
	}
}
