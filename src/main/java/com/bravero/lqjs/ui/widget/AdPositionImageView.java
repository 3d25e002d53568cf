/*
 * Image view that shows an ad position's picture and reacts to taps by opening the linked banner.
 * setAdPosition hides the view when there is no image URL; otherwise it sizes the view through
 * ImageUtils, loads the URL and attaches an AdPositionClickListener. handleBannerClick and
 * loadBannerById are package-level entry points that need the view's context to be a BaseActivity,
 * for the product page and for the loading indicator. When eventLabel is set, each banner click
 * also records an analytics event.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bravero.lqjs.liequnet.api.BannerAPi;
import com.bravero.lqjs.net.model.AdPosition;
import com.bravero.lqjs.net.model.Banner;
import com.bravero.lqjs.ui.activity.BannerProductActivity;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.lqjs.ui.activity.WebViewActivity;
import com.bravero.lqjs.utility.ImageUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

/**
 * 带有广告位置点击效果的图片视图
 */
public class AdPositionImageView extends WebImageView {

    boolean adClickable = true;
    private String eventLabel;

    public AdPositionImageView(Context context) {
        super(context);
    }

    public AdPositionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdPositionImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdClickable(boolean isClickable) {
        this.adClickable = isClickable;
    }

    void handleBannerClick(Banner banner) {
        // The event is recorded only when both eventLabel and the banner name are non-empty, with
        // the label sent as eventLabel-bannerName.
        if (!TextUtils.isEmpty(eventLabel) && !TextUtils.isEmpty(banner.getBannerName())) {
            YmAnalysisUtils.customEventWithLable(this.getContext(), "83", eventLabel + "-" + banner.getBannerName());
        }
        // Type 1 opens the product page and type 2 the web page; any other type records the event
        // but opens nothing.
        if (banner.getBannerType() == 1) {
            BannerProductActivity.startActivity(((BaseActivity) getContext()), banner, 1111);
        } else if (banner.getBannerType() == 2) {
            WebViewActivity.startActivity(getContext(), banner, 2);
        }
    }

    /**
     * The loading indicator is shown here before the request and is not hidden anywhere in this
     * class.
     */
    void loadBannerById(String id) {
        ((BaseActivity) getContext()).showLoadingProgress();

        BannerAPi.getBannerById(id, new AdBannerCallback(this));
    }

    public void setAdPosition(AdPosition adPosition, int defaultdWidth) {
        // A null position, a null image or an empty URL all hide the view with GONE, so it takes
        // no layout space.
        if (adPosition == null || adPosition.getImage() == null || TextUtils.isEmpty(adPosition.getImage().getUrl())) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
            ImageUtils.resizeImage(this, adPosition.getImage(), defaultdWidth);
            this.setImageUrl(adPosition.getImage().getUrl());
            this.setOnClickListener(new AdPositionClickListener(this, adPosition));
        }
    }

    public void setEventLabel(String eventLabel) {
        this.eventLabel = eventLabel;
    }
}
