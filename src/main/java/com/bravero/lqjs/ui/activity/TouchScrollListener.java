/*
 * Lets the touched view keep touches from the enclosing ScrollView during a gesture and gives them
 * back on release, when it also schedules a ScrollRunnable 200 ms later. Returning false leaves
 * the event to the touched view.
 */
package com.bravero.lqjs.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.bravero.ymsdk.utility.DeviceInfoUtils;

class TouchScrollListener implements View.OnTouchListener{

    final PublicProductActivity activity;

    TouchScrollListener(PublicProductActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction() == MotionEvent.ACTION_UP){
            // 允许 ScrollView 重新拦截触摸事件
            activity.scrollView.requestDisallowInterceptTouchEvent(false);
            int location[] = new int[2];
            activity.publishButton.getLocationOnScreen(location);
            // True when the space from the button's top to the screen bottom is at most the
            // button's height; for example, a 1920 screen, a top of 1850 and a height of 100 give
            // 70 ≤ 100, so the form scrolls.
            boolean toScroll = (DeviceInfoUtils.getScreenHeight(activity.getApplicationContext()) - location[1]) <= activity.publishButton.getHeight();
            activity.publishHandler.postDelayed(new ScrollRunnable(this, toScroll), 200);
        }else {
            activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
