/*
 * Stand-in for the pull-to-refresh library's PullToRefreshBase: a vertical LinearLayout holding a
 * header label, the refreshable view (in a frame that can also hold an empty view) and a footer
 * label. Dragging down at the top or up at the end past a threshold and letting go starts a
 * refresh, as far as the mode allows, and calls the refresh listener; onRefreshComplete ends it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED(false, false), PULL_FROM_START(true, false), PULL_FROM_END(false, true), BOTH(true, true),
        /** Older name for pulling from the end. */
        PULL_UP_TO_REFRESH(false, true);

        final boolean start;
        final boolean end;

        Mode(boolean start, boolean end) {
            this.start = start;
            this.end = end;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    final FrameLayout frame;
    private final LoadingLayout header;
    private final LoadingLayout footer;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private boolean showIndicator = true;
    private boolean refreshing;
    /** +1 while pulling down at the start, -1 while pulling up at the end, 0 otherwise. */
    private int pulling;
    private float downY;
    /** Set once the three parts are in place; subclasses may then route added children inward. */
    boolean built;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new LoadingLayout(context);
        footer = new LoadingLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        frame = new FrameLayout(context);
        frame.addView(refreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        built = true;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final LoadingLayout getFooterLayout() {
        return footer;
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
        this.listener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener2 = listener;
        this.listener = null;
    }

    /** Ends a refresh: the header goes away, and so does the footer unless it shows "no more". */
    public final void onRefreshComplete() {
        refreshing = false;
        header.hide();
        if (!footer.noMore) {
            footer.hide();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && mode.start && isReadyForPullStart()) {
                pulling = 1;
            } else if (dy < -touchSlop && mode.end && isReadyForPullEnd()) {
                pulling = -1;
            }
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == 0) {
            return super.onTouchEvent(ev);
        }
        // Past three touch slops the label turns to "release"; letting go there refreshes.
        boolean far = Math.abs(ev.getY() - downY) > touchSlop * 3;
        LoadingLayout layout = pulling > 0 ? header : footer;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                layout.showPull(far, pulling > 0, showIndicator);
                break;
            case MotionEvent.ACTION_UP:
                if (far) {
                    startRefresh(pulling > 0);
                } else {
                    layout.hide();
                }
                pulling = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                layout.hide();
                pulling = 0;
                break;
        }
        return true;
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        if (fromStart) {
            footer.noMore = false;
            footer.hide();
            header.showRefreshing();
        } else {
            footer.showRefreshing();
        }
        if (listener != null) {
            listener.onRefresh(this);
        } else if (listener2 != null) {
            if (fromStart) {
                listener2.onPullDownToRefresh(this);
            } else {
                listener2.onPullUpToRefresh(this);
            }
        }
    }
}
