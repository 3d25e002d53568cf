/*
 * Click handler for a guide page image: only a tap on the last page (position equal to size minus
 * 1) opens MainActivity with argument 0 and finishes the guide; taps on other pages do nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class GuideFinishListener extends NoDoubleClickListener{
    final GuidePagerAdapter pagerAdapter;
    final int position;
    GuideFinishListener(GuidePagerAdapter pagerAdapter, int position) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (position == pagerAdapter.activity.pageImageIds.size() - 1) {
            MainActivity.startActivity(pagerAdapter.activity, 0);
            pagerAdapter.activity.finish();
        }
    }
}
