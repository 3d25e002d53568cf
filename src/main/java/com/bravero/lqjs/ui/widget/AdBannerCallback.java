package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.net.http.response.BannerDetailResult;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Fetches banner details for an ad view and passes a usable banner on to its click handling.
 */
class AdBannerCallback extends ResponseCallbackImpl<BannerDetailResult> {
    final AdPositionImageView adView;

    AdBannerCallback(AdPositionImageView paramAdPositionImageView) {
        this.adView = paramAdPositionImageView;
    }

    public void handleBanner(BannerDetailResult paramBannerDetailResult) {
        // Acts only when the result is non-null, reports success and holds a banner. Otherwise
        // nothing happens.
        if ((paramBannerDetailResult != null) && (paramBannerDetailResult.isSucceeded()) && (paramBannerDetailResult.getBanner() != null)) {
            this.adView.handleBannerClick(paramBannerDetailResult.getBanner());
        }
    }

    @Override
    public Object getContextOrFragment() {
        return this.adView.getContext();
    }

    @Override
    public void onFailed(Throwable paramThrowable, int paramInt) {
    }

    @Override
    public void onFinish() {
        // Hides loading progress once the request finishes. The ad view's context must be a
        // BaseActivity, or the cast throws.
        super.onFinish();
        ((BaseActivity) this.adView.getContext()).hideLoadingProgress();
    }

    @Override
    public void onSuccess(BannerDetailResult paramObject) {
        handleBanner(paramObject);
    }
}
