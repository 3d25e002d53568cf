package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A vertical scroll view whose content's first child is a header (topView) above the rest
 * (bottomView). While the content scrolls over the header, the listener gets how far, as 0..255
 * of the header's height, so that a title bar can fade in.
 */
public class PullPushLayout extends ScrollView {

    /**
     * Gets the scroll offset over the header as 0 (at the top) .. 255 (header scrolled away).
     */
    public interface OnTouchEventMoveListenre {
        void onSlide(int offset);
    }

    View topView;
    View bottomView;
    int fullHeight;
    int currentHeight;
    private OnTouchEventMoveListenre listener;

    public PullPushLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ViewGroup content = (ViewGroup) getChildAt(0);
        if (content != null && content.getChildCount() > 1) {
            topView = content.getChildAt(0);
            bottomView = content.getChildAt(1);
            topView.getViewTreeObserver().addOnGlobalLayoutListener(new PullPushLayoutGlobalLayoutListener(this));
        }
    }

    public void setOnTouchEventMoveListenre(OnTouchEventMoveListenre listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && fullHeight > 0) {
            listener.onSlide(Math.min(255, Math.max(0, t * 255 / fullHeight)));
        }
    }
}
