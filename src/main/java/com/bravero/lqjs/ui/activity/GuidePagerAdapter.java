/*
 * Supplies one inflated page for each image resource id in GuideActivity's pageImageIds, and each
 * image gets a GuideFinishListener for its position. instantiateItem adds pages to the container
 * and destroyItem removes them. The page view itself is the key object, which isViewFromObject
 * compares by identity.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.widget.image.WebImageView;

class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity) {
        this.activity  = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only View keys are removed, matching the views returned by instantiateItem.
        if (object != null && object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return activity.pageImageIds.size();
    }

    @SuppressLint("InflateParams")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View pageView = null;
        // Out-of-range positions add nothing and return null.
        if (position >= 0 && position < activity.pageImageIds.size()) {
            pageView = LayoutInflater.from(activity).inflate(R.layout.guide_page_item, null);
            WebImageView imageView = (WebImageView) pageView.findViewById(R.id.guide_image);
            imageView.setImageResource(activity.pageImageIds.get(position));
            imageView.setOnClickListener(new GuideFinishListener(this, position));
            container.addView(pageView, 0);
        }
        return pageView;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
