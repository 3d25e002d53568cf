/*
 * Network callback for a banner-detail request made for an AdPositionImageView. A successful
 * result that carries a banner goes back to the view's handleBannerClick, and a failure is
 * ignored. When the request finishes, the loading progress on the hosting activity is hidden.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.net.http.response.BannerDetailResult;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class AdBannerCallback extends ResponseCallbackImpl<BannerDetailResult> {
    final AdPositionImageView adView;

    AdBannerCallback(AdPositionImageView adView) {
        this.adView = adView;
    }

    public void handleBanner(BannerDetailResult result) {
        if ((result != null) && (result.isSucceeded()) && (result.getBanner() != null)) {
            this.adView.handleBannerClick(result.getBanner());
        }
    }

    @Override
    public Object getContextOrFragment() {
        return this.adView.getContext();
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
    }

    @Override
    public void onFinish() {
        // The view's context is cast to BaseActivity, so the view must be hosted by a BaseActivity
        // or this throws ClassCastException.
        super.onFinish();
        ((BaseActivity) this.adView.getContext()).hideLoadingProgress();
    }

    @Override
    public void onSuccess(BannerDetailResult result) {
        handleBanner(result);
    }
}
