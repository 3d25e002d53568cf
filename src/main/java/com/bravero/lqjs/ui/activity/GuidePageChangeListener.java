/*
 * Leaves the guide when the user keeps dragging past its last page. onPageScrollStateChanged
 * records the scroll state in the activity, and onPageScrolled acts only when that state is
 * dragging on the last page with zero offset.
 */
package com.bravero.lqjs.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * scrollState stores the scroll state constant, not a page index.
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    final GuideActivity activity;
    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 在最后一页继续拖动时，进入首页
        if (position == activity.pageImageIds.size() - 1 && activity.scrollState == ViewPager.SCROLL_STATE_DRAGGING
                && positionOffset == 0) {
            // Removing the listener first stops further scroll callbacks from starting
            // MainActivity again.
            activity.viewPager.setOnPageChangeListener(null);
            MainActivity.startActivity(activity, 0);
            activity.finish();
        }
    }

    @Override
    public void onPageSelected(int position) {}
}
