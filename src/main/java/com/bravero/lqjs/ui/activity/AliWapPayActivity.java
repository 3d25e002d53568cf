/*
 * Shows a payment page in a WebView, loading the URL passed in the intent. startActivityForResult
 * packs the Payment and URL as extras; onCreate reads them, injects the views, then initViews
 * configures the WebView, attaches AliPayWebViewClient and loads the page. The title bar's left
 * button is wired to AliWapPayCloseListener.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.Payment;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

/**
 * 支付宝手机网页支付
 */

public class AliWapPayActivity extends BaseActivity {

    @From(R.id.view_title_bar)
    private YmTitleBar payTitleBar;
    private Payment payment;
    private String payUrl;
    @From(R.id.web_content)
    private WebView webView;



    private void initViews() {
        payTitleBar.setBackgroundResource(R.color.black);
        payTitleBar.setLeftBtnListener(new AliWapPayCloseListener(AliWapPayActivity.this));
        // Settings are applied before the client is attached and the page is loaded, so the first
        // load already uses them.
        initWebView();
        webView.setWebViewClient(new AliPayWebViewClient(this));
        webView.loadUrl(payUrl);
    }

    /**
     * 加载AliWapPay webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Looks up the same view id the field is injected from, so the field points at the
        // layout's WebView either way.
        webView = (WebView) findViewById(R.id.web_content);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setAppCacheEnabled(true);
    }



    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 启动支付宝wap支付
     *
     * @param activity
     * @param payment
     */
    public static void startActivityForResult(Activity activity, Payment payment, String url, int requestCode) {
        Intent intent = new Intent(activity, AliWapPayActivity.class);
        intent.putExtra("payment", payment);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_wap_pay);
        // Extras are read before injection and initViews, because initViews loads payUrl straight
        // away.
        payment = (Payment) getIntent().getSerializableExtra("payment");
        payUrl = getIntent().getStringExtra("url");
        Injector.inject(this);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
