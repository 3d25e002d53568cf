/*
 * Logs an analytics event and opens SelectCityActivity for a result, passing the fragment and
 * request code 103 so the reply can be matched to this request.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.bravero.lqjs.ui.activity.SelectCityActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class CitySelectClickListener extends NoDoubleClickListener {
	final NearbyCityFragment fragment;

	CitySelectClickListener(NearbyCityFragment frag) {
		fragment = frag;
	}

	@Override
	public void onNoDoubleClick(View v) {
		YmAnalysisUtils.customEventWithLable(fragment.getActivity(), "50", "同城选择城市");
		SelectCityActivity.startActivityForResult(fragment, 103, false);
	}
}
