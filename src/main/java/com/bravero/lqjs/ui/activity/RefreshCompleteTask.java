/*
 * Ends the pull-to-refresh state of UserProfileActivity's list; UserProfileRefreshListener posts
 * this task to the list's message queue.
 */
package com.bravero.lqjs.ui.activity;

class RefreshCompleteTask implements Runnable {
    final UserProfileRefreshListener listener;

    RefreshCompleteTask(UserProfileRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.listView.onRefreshComplete();
    }
}
