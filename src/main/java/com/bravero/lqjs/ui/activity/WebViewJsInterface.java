/*
 * Exposes methods that page JavaScript can call inside WebViewActivity. showHints shows a long,
 * centered toast with the given text, and showDetail opens ProductDetailActivity for a product id.
 * clickShare has an empty body.
 */
package com.bravero.lqjs.ui.activity;

import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

final class WebViewJsInterface {
    final WebViewActivity activity;

    public WebViewJsInterface(WebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void clickShare(String content) {
    }

    @JavascriptInterface
    public void showHints(String hint) {
        Toast toast = Toast.makeText(this.activity.getApplicationContext(), hint, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @JavascriptInterface
    public void showDetail(String productId) {
        ProductDetailActivity.startActivity(this.activity, productId, "");
    }
}
