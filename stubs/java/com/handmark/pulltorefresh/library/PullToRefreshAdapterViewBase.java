/*
 * Stand-in for the pull-to-refresh library's PullToRefreshAdapterViewBase: the list-like views'
 * common part, passing adapter, item clicks, scrolling and the empty view on to the AbsListView
 * inside and telling when it is scrolled to its top or its end.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }

    /** Moves the view into the frame over the list; the list shows it while its adapter is empty. */
    public final void setEmptyView(View emptyView) {
        if (emptyView != null) {
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            frame.addView(emptyView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        getRefreshableView().setEmptyView(emptyView);
    }

    @Override
    protected boolean isReadyForPullStart() {
        T view = getRefreshableView();
        // A list's own empty header row (position 0) takes no room, so at the top its row 1 may come first.
        return view.getChildCount() == 0 || (view.getFirstVisiblePosition() <= (view instanceof ListView ? 1 : 0)
                && view.getChildAt(0).getTop() >= view.getPaddingTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        T view = getRefreshableView();
        int count = view.getChildCount();
        return count == 0 || (view.getLastVisiblePosition() == view.getCount() - 1
                && view.getChildAt(count - 1).getBottom() <= view.getHeight() - view.getPaddingBottom());
    }
}
