/*
 * Applies a banner response to its BannerView. A null or unsucceeded result leaves the current
 * banners and views as they are. A succeeded result clears the banner list and indicator views,
 * then either hides the pager and indicators for an empty list or passes the list to setData. On
 * failure, auto-scroll restarts only if the pager already has an adapter with more than one page.
 * getContextOrFragment gives the response callback base class the view's context.
 */
package com.bravero.lqjs.ui.widget;

import android.annotation.SuppressLint;
import android.view.View;

import com.bravero.lqjs.net.http.response.BannerResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class BannerResponseCallback extends ResponseCallbackImpl<BannerResult> {
    final BannerView bannerView;

    BannerResponseCallback(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    public Object getContextOrFragment() {
        return this.bannerView.getContext();
    }

    public void onSuccess(BannerResult result) {
        handleBannerResult(result);
    }

    public void onFailed(Throwable e, int errorCode) {
        if (this.bannerView.viewPager != null && this.bannerView.viewPager.getAdapter() != null && this.bannerView.viewPager.getAdapter().getCount() > 1) {
            this.bannerView.startAutoScroll();
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public void handleBannerResult(BannerResult bannerResult) {
        if (bannerResult != null && bannerResult.isSucceeded()) {
            this.bannerView.banners.clear();
            this.bannerView.mTipsGroup.removeAllViews();
            // With an empty or null list, the old banners are already cleared, so the pager and
            // indicator group are hidden.
            if (bannerResult.bannerList == null || bannerResult.bannerList.size() <= 0) {
                this.bannerView.viewPager.setVisibility(View.GONE);
                this.bannerView.mTipsGroup.setVisibility(View.GONE);
                return;
            }
            this.bannerView.setData(bannerResult.bannerList);
        }
    }

    public void onFinish() {
        super.onFinish();
    }
}
