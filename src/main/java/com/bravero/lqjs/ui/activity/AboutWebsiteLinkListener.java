/*
 * Opens the in-app web view titled with the liequ_lic string and loaded with the liequ_lic_url
 * string when the about screen's website link is tapped.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/** 关于页面 - 官网地址  */
class AboutWebsiteLinkListener extends NoDoubleClickListener {
	
	private final AboutBraveroActivity activity;


	AboutWebsiteLinkListener(AboutBraveroActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onNoDoubleClick(View v) {
		WebViewActivity.startActivity(activity, activity.getString(
				R.string.liequ_lic),
				activity.getString(R.string.liequ_lic_url));
	}
	
}
