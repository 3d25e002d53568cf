package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the section row of the rows on screen pinned at its top. The adapter must
 * be a PinnedSectionListAdapter; rows whose view type it calls pinned are section rows. The pinned
 * copy (pinnedShadow) is drawn over the list, shifted up by translateY while the next section
 * pushes it out. Scroll listeners set from outside still get every scroll event.
 */
public class PinnedSectionListView extends ListView {
    OnScrollListener delegateOnScrollListener;
    PinnedShadow pinnedShadow;
    int translateY;

    private final PinnedSectionDataObserver dataObserver = new PinnedSectionDataObserver(this);
    private ListAdapter observedAdapter;

    public PinnedSectionListView(Context context) {
        super(context);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        super.setOnScrollListener(new PinnedSectionScrollListener(this));
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        delegateOnScrollListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        destroyPinnedShadow();
        super.setAdapter(adapter);
    }

    /**
     * Makes the pinned copy of the section row at position: the adapter's pinned view, or its
     * ordinary row view when it gives none, measured to the list's width.
     */
    void createPinnedShadow(int position) {
        PinnedSectionListAdapter adapter = (PinnedSectionListAdapter) getAdapter();
        View view = adapter.getPinnedView(position, null, this);
        if (view == null) {
            view = adapter.getView(position, null, this);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int heightSpec = params != null && params.height > 0
                ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int width = getWidth() - getListPaddingLeft() - getListPaddingRight();
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        PinnedShadow shadow = new PinnedShadow();
        shadow.position = position;
        shadow.view = view;
        pinnedShadow = shadow;
        translateY = 0;
        invalidate();
    }

    void destroyPinnedShadow() {
        pinnedShadow = null;
        translateY = 0;
        invalidate();
    }

    /**
     * The section that position belongs to: the nearest pinned row at or above it, or -1.
     */
    int findCurrentSectionPosition(int fromPosition) {
        PinnedSectionListAdapter adapter = (PinnedSectionListAdapter) getAdapter();
        for (int position = Math.min(fromPosition, adapter.getCount() - 1); position >= 0; position--) {
            if (adapter.isItemViewTypePinned(adapter.getItemViewType(position))) {
                return position;
            }
        }
        return -1;
    }

    /**
     * The first pinned row among the visibleItemCount rows from firstVisibleItem, or -1.
     */
    int findFirstVisibleSectionPosition(int firstVisibleItem, int visibleItemCount) {
        PinnedSectionListAdapter adapter = (PinnedSectionListAdapter) getAdapter();
        int end = Math.min(firstVisibleItem + visibleItemCount, adapter.getCount());
        for (int position = firstVisibleItem; position < end; position++) {
            if (adapter.isItemViewTypePinned(adapter.getItemViewType(position))) {
                return position;
            }
        }
        return -1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        PinnedShadow shadow = pinnedShadow;
        if (shadow != null) {
            canvas.save();
            canvas.clipRect(getListPaddingLeft(), getListPaddingTop(), getWidth() - getListPaddingRight(),
                    getListPaddingTop() + shadow.view.getHeight());
            canvas.translate(getListPaddingLeft(), getListPaddingTop() + translateY);
            drawChild(canvas, shadow.view, getDrawingTime());
            canvas.restore();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // The rows are back in place only after the next layout, so the section is pinned then.
        post(new PinnedSectionRefresher(this));
    }

    /**
     * Adapter of a PinnedSectionListView: tells which view types are section rows and may give a
     * separate view to pin for them (null: the row's own view is used).
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        View getPinnedView(int position, View convertView, ViewGroup parent);

        boolean isItemViewTypePinned(int viewType);
    }
}
