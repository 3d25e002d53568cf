package com.bravero.lqjs.ui.activity;

import android.widget.ListView;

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
