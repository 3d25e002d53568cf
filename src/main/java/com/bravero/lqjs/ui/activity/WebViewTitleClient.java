/*
 * Sets WebViewActivity's title bar each time a page finishes loading.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewTitleClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewTitleClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String title = view.getTitle();
        // With fromWhere 1, the page's own title is used if it is non-empty, and the right
        // button's listener is cleared. Otherwise a non-empty preset title wins over the page
        // title, and the page title is then used even if empty.
        if (this.activity.fromWhere == 1) {
            if (!TextUtils.isEmpty(title)) {
                this.activity.titleBar.setTitle(title);
            }
            this.activity.titleBar.setRightBtnListener(null);
        } else if (!TextUtils.isEmpty(this.activity.title)) {
            this.activity.titleBar.setTitle(this.activity.title);
        } else {
            this.activity.titleBar.setTitle(title);
        }
    }
}
