/*
 * A screen with no layout that reads an activity id from the intent extras, or from the saved
 * state when there are no extras. It fetches that banner through BannerIntentCallback and opens
 * the matching page, and finishes at once when there is no id.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.BannerAPi;
import com.bravero.lqjs.net.model.Banner;

public class BannerIntentActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Bundle args = new Bundle();
		if (intent != null) {
			args = intent.getExtras();
		}
		// intent extras take precedence over the saved state
		Bundle arguments = args != null ? args : savedInstanceState;
		// getString returns null for a missing key; TextUtils.isEmpty treats null and "" alike, so
		// both cases finish.
		String activityId = "";
		if (arguments != null) {
			activityId = arguments.getString("activity_id");
		}
		if (TextUtils.isEmpty(activityId)) {
			finish();
		} else {
			loadBanner(activityId);
		}
	}

	private void loadBanner(String bannerId) {
		BannerAPi.getBannerById(bannerId, new BannerIntentCallback(this));
	}

	/**
	 * Banner type 1 opens the product list for a result and type 2 the web page; any other type
	 * opens nothing here.
	 */
	void openBanner(Banner banner) {
		if (banner.getBannerType() == 1) {
			BannerProductActivity.startActivity(this, banner, 1111);
		} else if (banner.getBannerType() == 2) {
			WebViewActivity.startActivity(this, banner, 2);
		}
	}

	public static void startActivity(Context context, String activityId) {
		// The intent is built on the application context, so any Context can be passed as the
		// caller.
		Intent intent = new Intent(YmApp.getInstance(), BannerIntentActivity.class);
		intent.putExtra("activity_id", activityId);
		context.startActivity(intent);
	}
}
