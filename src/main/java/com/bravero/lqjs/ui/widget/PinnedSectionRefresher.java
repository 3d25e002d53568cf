/*
 * Rebuilds the pinned header for the section that contains the first visible position. It does
 * nothing when there is no adapter or when no section header is found at or above that position.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

/**
 * 根据第一个可见位置重新创建固定的 Section 头
 */
class PinnedSectionRefresher implements Runnable {
    final PinnedSectionListView listView;

    PinnedSectionRefresher(PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        if (this.listView.getAdapter() == null) {
            return;
        }

        final int firstVisiblePosition = this.listView.getFirstVisiblePosition();
        final int sectionPosition = this.listView.findCurrentSectionPosition(firstVisiblePosition);
        if (sectionPosition == -1) {
            return;
        }

        // When the first visible row is itself a section header, translateY is set to the negated
        // top of the first child: a top of -12 gives 12.
        if (firstVisiblePosition == sectionPosition) {
            this.listView.createPinnedShadow(firstVisiblePosition);
            View firstVisibleChild = this.listView.getChildAt(0);
            this.listView.translateY = firstVisibleChild == null ? 0 : -firstVisibleChild.getTop();
        } else {
            this.listView.createPinnedShadow(sectionPosition);
        }
    }
}
