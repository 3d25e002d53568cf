/*
 * Selects the last row of the bargain list, at position count minus one, which brings the final
 * entry into view.
 */
package com.bravero.lqjs.ui.activity;

class BargainRefreshScrollRunnable implements Runnable {

    final BargainTalkActivity activity;

    BargainRefreshScrollRunnable(BargainTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.getRefreshableView().setSelection(activity.listView.getRefreshableView().getCount() - 1);
    }
}
