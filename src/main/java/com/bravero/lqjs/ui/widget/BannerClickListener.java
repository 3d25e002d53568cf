/*
 * Handles taps on the banner carousel: it logs an analytics event labelled with the current
 * banner's name, then acts on the banner's type. Type 2 opens a web page, first sending users to
 * the login screen when the link contains "isSignup" and nobody is logged in. Type 1 loads the
 * banner by its id through BannerView, and any other type is only logged.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.Banner;
import com.bravero.lqjs.ui.activity.LogonActivity;
import com.bravero.lqjs.ui.activity.WebViewActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class BannerClickListener extends NoDoubleClickListener {
    final BannerView bannerView;

    BannerClickListener(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // With no image views there is no page to act on, so the tap is ignored.
        if (bannerView.imageViews.length != 0) {
            // The pager's current item is used directly as an index into banners, so both must
            // keep the same order and length.
            int i = bannerView.viewPager.getCurrentItem();
            // 添加点击统计
            YmAnalysisUtils.customEventWithLable(bannerView.context, "70",
                    bannerView.banners.get(i).getBannerName());

            if (bannerView.banners.get(i).getBannerType() == 2) {
                // Example: an H5 URL "a/isSignup" for user 7 named n becomes
                // "a/isSignup/uid/7/nickName/n". This string only picks the branch;
                // WebViewActivity receives the banner object itself.
                String h5Url = bannerView.banners.get(i).getH5Url() + "/uid/"
                        + LoginUserManager.getInstance().getCurrentUserId() + "/nickName/"
                        + LoginUserManager.getInstance().getCurrentUserName();
                if (!TextUtils.isEmpty(h5Url) && h5Url.contains("isSignup")) {
                    if (LoginUserManager.getInstance().isLogin()) {
                        if (!TextUtils.isEmpty(bannerView.banners.get(i).getH5Url())) {
                            WebViewActivity.startActivity(bannerView.context, bannerView.banners.get(i), 1);
                        }
                    } else {
                        Intent intent = new Intent(bannerView.context, LogonActivity.class);
                        bannerView.context.startActivity(intent);
                    }
                } else {
                    WebViewActivity.startActivity(bannerView.context, bannerView.banners.get(i), 2);
                }

            } else if (bannerView.banners.get(i).getBannerType() == 1) {
                bannerView.loadBannerById(bannerView.banners.get(i).getBannerId());
            }
        }
    }
}
