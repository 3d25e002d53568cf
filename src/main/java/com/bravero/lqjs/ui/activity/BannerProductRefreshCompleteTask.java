/*
 * Ends the pull-to-refresh animation of the activity reached through the given refresh listener.
 * It is posted to the list view so that it runs later.
 */
package com.bravero.lqjs.ui.activity;

class BannerProductRefreshCompleteTask implements Runnable {

    final BannerProductRefreshListener listener;

    BannerProductRefreshCompleteTask(BannerProductRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.listView.onRefreshComplete();
    }
}
