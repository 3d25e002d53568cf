/*
 * Stand-in for the pull-to-refresh library's loading layout: the label shown above or below the
 * refreshable view while pulling ("pull", "release", "loading"), or under a list that has nothing
 * more to load. Hidden when idle.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingLayout extends TextView {

    /** Set by showNoMoreLabel; a finished refresh then leaves the label in place. */
    boolean noMore;

    LoadingLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setVisibility(GONE);
    }

    void showPull(boolean release, boolean fromStart, boolean arrow) {
        String label = release ? "松开刷新" : (fromStart ? "下拉刷新" : "上拉加载更多");
        setText(arrow ? (fromStart == release ? "↑ " : "↓ ") + label : label);
        setVisibility(VISIBLE);
    }

    void showRefreshing() {
        setText("正在加载...");
        setVisibility(VISIBLE);
    }

    void hide() {
        setVisibility(GONE);
    }

    public void showNoMoreLabel() {
        noMore = true;
        setText("没有更多了");
        setVisibility(VISIBLE);
    }
}
