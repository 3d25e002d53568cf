/*
 * ViewPager whose touch handling catches IllegalArgumentException from the base class, printing
 * the stack trace and reporting the event as unhandled instead of letting the exception propagate
 * to the caller.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerFix extends ViewPager {

    public ViewPagerFix(Context context) {
        super(context);
    }

    public ViewPagerFix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Catches the IllegalArgumentException that ViewPager may throw while
     * handling a touch event and treats the event as not handled.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean ret = false;
        try {
            ret = super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } 
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same guard as onInterceptTouchEvent: an IllegalArgumentException from the base
        // onTouchEvent yields false, so the event is reported as not consumed.
        boolean ret = false;
        try {
            ret = super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } 
        return ret;
    }

}
