/*
 * Handles the banner-detail request for BannerIntentActivity. A successful response that carries a
 * banner is handed to openBanner. The activity is finished both after a response and after a
 * failed request.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BannerDetailResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class BannerIntentCallback extends ResponseCallbackImpl<BannerDetailResult> {

    final BannerIntentActivity activity;

    BannerIntentCallback(BannerIntentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BannerDetailResult response) {
        handleBannerDetail(response);
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
        activity.finish();
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    public void handleBannerDetail(BannerDetailResult result) {
        if (result != null && result.isSucceeded() && result.getBanner() != null) {
            activity.openBanner(result.getBanner());
        }
        // finish runs whether or not openBanner was called, including for a null result, an
        // unsuccessful result or a result without a banner.
        activity.finish();
    }
}
