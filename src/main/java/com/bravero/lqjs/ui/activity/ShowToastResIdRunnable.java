/*
 * Shows a toast whose text is looked up from a string resource id when the runnable runs, not when
 * it is built.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.ymsdk.utility.YmToastUtils;

class ShowToastResIdRunnable implements Runnable {

    final BaseActivity activity;

    final int resId;

    ShowToastResIdRunnable(BaseActivity activity, int resId) {
        this.activity = activity;
        this.resId = resId;
    }

    @Override
    public void run() {
        YmToastUtils.showToast(activity, activity.getString(resId));
    }


}
