/*
 * Watches navigation in the Alipay WAP payment WebView. A URL that carries the client return
 * scheme with a code parameter is parsed, and its code is put in the launching intent as
 * "pay_result". The intent is then handed back with RESULT_OK and the activity finishes. Every
 * URL, matched or not, is then loaded into the same view and reported as handled. The loading
 * indicator is shown when a page whose URL contains the checked host starts, and it is hidden when
 * any page finishes.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravero.lqjs.utility.URLUtil;

import java.util.HashMap;

class AliPayWebViewClient extends WebViewClient {
    final AliWapPayActivity activity;

    AliPayWebViewClient(AliWapPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("client://ali_wap_pay?code=")) {
            HashMap<String, Object> params = URLUtil.parse(url);
            Intent intent = this.activity.getIntent();
            // The parsed "code" parameter may arrive as a single string or as an array.
            Object code = params.get("code");
            // When code is a String or absent, the cast stores it, possibly null, as the extra.
            // Only a String[] reaches the else branch, where the first element is used and an
            // empty array adds no extra.
            if (code == null || !(code instanceof String[])) {
                intent.putExtra("pay_result", (String) params.get("code"));
            } else {
                String[] value = (String[]) code;
                if (value != null && value.length > 0) {
                    intent.putExtra("pay_result", value[0]);
                }
            }
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (url.contains("shop.example")) {
            this.activity.showLoadingProgress();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.hideLoadingProgress();
    }
}
