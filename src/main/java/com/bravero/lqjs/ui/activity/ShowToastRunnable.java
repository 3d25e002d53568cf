/*
 * Shows a toast containing the given message text through YmToastUtils, using the activity as its
 * context.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.ymsdk.utility.YmToastUtils;

class ShowToastRunnable implements Runnable {

    final BaseActivity activity;

    final String message;

    ShowToastRunnable(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        YmToastUtils.showToast(activity, message);
    }
}
