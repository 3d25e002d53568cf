/*
 * Drops the pinned section header whenever the adapter's data changes or is invalidated, so a
 * header built from old rows is not left drawn over the list.
 */
package com.bravero.lqjs.ui.widget;

import android.database.DataSetObserver;

/**
 * 监听数据变更。
 */
class PinnedSectionDataObserver extends DataSetObserver {
    final PinnedSectionListView listView;

    PinnedSectionDataObserver(PinnedSectionListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.destroyPinnedShadow();
    }

    @Override
    public void onInvalidated() {
        listView.destroyPinnedShadow();
    }
}
