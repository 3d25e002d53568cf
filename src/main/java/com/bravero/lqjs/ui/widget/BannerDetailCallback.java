/*
 * Receives the detail reply for a banner and hands the returned banner to the owning BannerView's
 * click handling. Failed requests end with no visible effect.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.net.http.response.BannerDetailResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class BannerDetailCallback extends ResponseCallbackImpl<BannerDetailResult> {
    final BannerView banner;

    BannerDetailCallback(BannerView banner) {
        this.banner = banner;
    }

    /**
     * Acts only when the result is non-null, succeeded and carries a banner, so an empty or
     * unsuccessful reply triggers no click action.
     */
    public void applyBanner(BannerDetailResult result) {
        if (result != null && result.isSucceeded() && result.getBanner() != null) {
            banner.handleBannerClick(result.getBanner());
        }
    }

    @Override
    public Object getContextOrFragment() {
        return banner.getContext();
    }

    @Override
    public void onSuccess(BannerDetailResult response) {
        applyBanner(response);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
    }
}
