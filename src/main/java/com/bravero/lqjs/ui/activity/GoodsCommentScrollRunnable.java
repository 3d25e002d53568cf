/*
 * Selects the comment list row one before the stored position when run, so a position of 5 selects
 * row 4.
 */
package com.bravero.lqjs.ui.activity;

/**
 * 滚动定位Runnable
 *
 */
class GoodsCommentScrollRunnable implements Runnable {
    final GoodsCommentActivity activity;

    final int position;

    GoodsCommentScrollRunnable(GoodsCommentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.listView.getRefreshableView().setSelection(position - 1);
    }
}
