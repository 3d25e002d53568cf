/*
 * Shows the about screen: a title bar with back and more buttons, the app version label, and click
 * handlers for the website link and the update entry. Version checks go through checkUpdate, which
 * any activity can call.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.VersionApis;
import com.bravero.lqjs.ui.widget.YmTitleBar;

/**
 * 关于页面
 * 
 */
public class AboutBraveroActivity extends BaseActivity {
	private YmTitleBar titleBar;
	private TextView versionText;

	private void initTitleBar() {
		titleBar = (YmTitleBar) findViewById(R.id.title_bar);
		this.showRightMore(titleBar);
		titleBar.setLeftVisiable(View.VISIBLE);
		titleBar.setRightVisible(View.VISIBLE);
		titleBar.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.setLeftDrawable(R.drawable.back_selector);
		titleBar.setLeftBtnListener(new AboutBraveroBackListener(this));
	}

	/**
	 * Static, so it can be called with any activity. The version request is skipped when that
	 * activity is already finishing, and the callback receives the activity to report back to.
	 */
	public static void checkUpdate(Activity act) {
		if (!act.isFinishing()) {
			VersionApis.checkVersion(new VersionCheckCallback(act));
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.act_about_bravero);
		versionText = (TextView) findViewById(R.id.about_version_text);
		// The label is the localized version prefix followed directly by the build's version name.
		versionText.setText(getString(R.string.settings_version_alias) + SysConstant.VERSION_NAME);
		initTitleBar();
		findViewById(R.id.bravero_link).setOnClickListener(new AboutWebsiteLinkListener(this));
		findViewById(R.id.item_update).setOnClickListener(new AboutUpdateClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
