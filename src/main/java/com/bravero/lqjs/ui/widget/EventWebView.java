/*
 * A WebView whose every constructor applies the same settings setup: JavaScript, DOM storage,
 * database and app cache enabled, a wide viewport with overview loading, zoom without on-screen
 * controls, UTF-8 default text and no horizontal scrollbar.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.utility.StorageUtils;

public class EventWebView extends WebView {
	public EventWebView(Context context) {
		super(context);
		setupWebSettings();
	}

	public EventWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupWebSettings();
	}

	public EventWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		try {
			setupWebSettings();
		} catch (Exception ue) {
		}

		setupWebSettings();
	}

	private void setupWebSettings() {
		WebSettings settings = this.getSettings();

		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(false);
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setDomStorageEnabled(true);
		settings.setAppCacheEnabled(true);
		// The app cache lives in an "appcache" folder under the directory StorageUtils returns for
		// this view's context.
		settings.setAppCachePath(StorageUtils.getOwnCacheDirectory(getContext(), "appcache").getPath());
		settings.setDatabaseEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// The user agent is the system http.agent value with "_" and the package name appended, so
		// pages can tell this app's requests apart.
		settings.setUserAgentString(System.getProperties().getProperty("http.agent") + "_" + SysConstant.PACKAGE_NAME);
		this.setHorizontalScrollBarEnabled(false);
		this.setHorizontalScrollbarOverlay(false);
	}
}
