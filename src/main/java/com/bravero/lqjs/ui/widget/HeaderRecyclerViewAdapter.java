/*
 * Maps adapter positions onto a list of items with an optional header at position 0 and an
 * optional footer at the last position. getItemCount, isHeader and isFooter decide each position's
 * view type, and create and bind calls go to the matching abstract method. For example, with a
 * header, a footer and 3 items the count is 5: position 0 is the header, positions 1 to 3 are
 * items 0 to 2, and 4 is the footer.
 */
package com.bravero.lqjs.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter of a list of items with an optional header (H) above and footer (F)
 * below. Subclasses create and bind the three kinds of views; item binds get the item's index.
 */
public abstract class HeaderRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, H, T, F> extends RecyclerView.Adapter<VH> {
    /**
     * The view types are negative, so they can't clash with a subclass's own non-negative type
     * numbers.
     */
    private static final int TYPE_HEADER = -2;
    private static final int TYPE_ITEM = -1;
    private static final int TYPE_FOOTER = -3;

    private H header;
    private List<T> items = new ArrayList<T>();
    private F footer;

    public H getHeader() {
        return header;
    }

    public void setHeader(H header) {
        this.header = header;
        notifyDataSetChanged();
    }

    public void setFooter(F footer) {
        this.footer = footer;
        notifyDataSetChanged();
    }

    public T getItem(int index) {
        return items.get(index);
    }

    /**
     * The list is kept as passed, and unlike setHeader and setFooter this does not call
     * notifyDataSetChanged, so the caller must.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public boolean isHeader(int position) {
        return header != null && position == 0;
    }

    public boolean isFooter(int position) {
        // Depends on getItemCount, so the footer always takes the last position, even when there
        // are no items.
        return footer != null && position == getItemCount() - 1;
    }

    @Override
    public int getItemCount() {
        return items.size() + (header != null ? 1 : 0) + (footer != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : (isFooter(position) ? TYPE_FOOTER : TYPE_ITEM);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        }
        return viewType == TYPE_FOOTER ? onCreateFooterViewHolder(parent, viewType) : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (isHeader(position)) {
            onBindHeaderViewHolder(holder, position);
        } else if (isFooter(position)) {
            onBindFooterViewHolder(holder, position);
        } else {
            // Items are bound by their list index: with a header, position 1 binds index 0;
            // without one, position and index match.
            onBindItemViewHolder(holder, position - (header != null ? 1 : 0));
        }
    }

    protected abstract VH onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHeaderViewHolder(VH holder, int position);

    protected abstract void onBindItemViewHolder(VH holder, int index);

    /**
     * The footer has nothing to bind unless a subclass shows data in it.
     */
    protected void onBindFooterViewHolder(VH holder, int position) {
    }
}
