/*
 * A product-detail ViewPager that catches an IllegalArgumentException from the base class's touch
 * interception. It prints the stack trace and reports the event as not intercepted.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**@Description  商品详情ViewPager
 * */
public class ProductDetailViewPager extends ViewPager{

    public ProductDetailViewPager(Context context) {
        super(context);
    }
	
    public ProductDetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // If the base class throws here, the method falls through to false, so the event goes on
        // to the children and the app does not crash.
        try {
        	    return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }
}
