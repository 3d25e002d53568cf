/*
 * Forwards every scroll callback to delegateOnScrollListener, then decides which section header is
 * pinned at the top and how far it is shifted. It creates, replaces or destroys the list's
 * pinnedShadow and sets translateY, which PinnedSectionListView reads when drawing. Each step is
 * logged under the PinnedSectionListView tag.
 */
package com.bravero.lqjs.ui.widget;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

/**
 * 滚动时更新固定的 Section 头。
 */
class PinnedSectionScrollListener implements AbsListView.OnScrollListener {
    final PinnedSectionListView listView;

    PinnedSectionScrollListener(PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.listView.delegateOnScrollListener != null) {
            this.listView.delegateOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        Log.i("PinnedSectionListView", "OnScrollListener:onScroll start");
        Log.i("PinnedSectionListView", "firstVisibleItem:" + firstVisibleItem);
        if (this.listView.delegateOnScrollListener != null) {
            this.listView.delegateOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // The cast needs the list's adapter to implement PinnedSectionListAdapter; any other
        // adapter type throws ClassCastException here.
        final PinnedSectionListView.PinnedSectionListAdapter adapter = (PinnedSectionListView.PinnedSectionListAdapter) view.getAdapter();

        if ((adapter == null) || (visibleItemCount == 0)) {
            return;
        }

        // Returns -1 when none of the visible rows is a section header.
        final int pos = this.listView.findFirstVisibleSectionPosition(firstVisibleItem, visibleItemCount);
        Log.i("PinnedSectionListView", "visibleSectionPosition:" + pos);

        // When no header is visible, the section above the first visible row is pinned. If that
        // section is already pinned, it is kept and its offset is reset to 0.
        if (pos == -1) {
            final int nextPos = this.listView.findCurrentSectionPosition(firstVisibleItem);
            Log.i("PinnedSectionListView", "currentSectionPosition:" + nextPos);
            if (nextPos != -1) {
                if (this.listView.pinnedShadow != null) {
                    if (this.listView.pinnedShadow.position == nextPos) {
                        this.listView.translateY = 0;
                        return;
                    }
                    this.listView.destroyPinnedShadow();
                }
                this.listView.createPinnedShadow(nextPos);
            }
        } else {
            // pos - firstVisibleItem turns an adapter position into a child index: with first
            // visible 10 and the section at 12, this is child 2.
            final View firstSectionView = view.getChildAt(pos - firstVisibleItem);

            final int nextSectionTop = firstSectionView.getTop();
            Log.i("PinnedSectionListView", "visibleSectionTop:" + nextSectionTop);
            final int topBorder = this.listView.getListPaddingTop();
            Log.i("PinnedSectionListView", "topBorder:" + topBorder);
            if (this.listView.pinnedShadow == null) {
                // With nothing pinned, the visible section is pinned once its top moves above the
                // list's top padding.
                if (nextSectionTop < topBorder) {
                    this.listView.createPinnedShadow(pos);
                }
            } else {
                // The visible header is the one already pinned. Once its top drops below the
                // padding (scrolling back up), it is unpinned and the previous section is pinned
                // instead, shifted up so its bottom meets that header. For example, top 40,
                // padding 0 and height 60 give -20, and positive offsets are clamped to 0.
                if (pos == this.listView.pinnedShadow.position) {
                    Log.i("PinnedSectionListView", "visibleSectionPosition == mPinnedShadow.position");
                    if (nextSectionTop > topBorder) {
                        this.listView.destroyPinnedShadow();
                        final int preSectionPos = this.listView.findCurrentSectionPosition(pos - 1);
                        if (preSectionPos > -1) {
                            this.listView.createPinnedShadow(preSectionPos);
                            int offsetTmp = nextSectionTop - topBorder - this.listView.pinnedShadow.view.getHeight();
                            if(offsetTmp > 0)offsetTmp = 0;
                            this.listView.translateY = offsetTmp;
                        }
                    }
                } else {

                    // pinnedH is the bottom edge of the pinned header. With padding 0, height 60
                    // and the next header's top at 45, translateY becomes -15, so the next header
                    // pushes the pinned one up. Once the next header passes the padding, it
                    // replaces the pinned one.
                    final int pinnedH = this.listView.pinnedShadow.view.getHeight() + topBorder;
                    Log.i("PinnedSectionListView", "pinnedSectionBottom:" + pinnedH);
                    if (nextSectionTop < pinnedH) {
                        if (nextSectionTop < topBorder) {
                            this.listView.destroyPinnedShadow();
                            this.listView.createPinnedShadow(pos);
                        } else {
                            this.listView.translateY = nextSectionTop - pinnedH;
                        }
                    } else {
                        // The next header is clear of the pinned one, so no shift is applied.
                        this.listView.translateY = 0;
                    }
                }
            }
            Log.i("PinnedSectionListView", "OnScrollListener:onScroll end");
        }
    }
}
