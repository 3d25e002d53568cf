/*
 * Stand-in for the pull-to-refresh library's PullToRefreshGridView: the pulling layout around a
 * platform GridView.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        // The grid takes the attributes the layout gives the whole view (columns, spacing).
        return new GridView(context, attrs);
    }
}
