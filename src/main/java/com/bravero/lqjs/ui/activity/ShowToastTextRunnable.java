/*
 * Wraps a screen and a message in a Runnable, so showing the toast can be handed off and run
 * later.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.ymsdk.utility.YmToastUtils;

/**
 * Shows the given text as a toast.
 */
class ShowToastTextRunnable implements Runnable {

    final BaseActivity activity;

    final String text;

    ShowToastTextRunnable(BaseActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        // The activity serves as the toast's context.
        YmToastUtils.showToast(activity, text);
    }


}
