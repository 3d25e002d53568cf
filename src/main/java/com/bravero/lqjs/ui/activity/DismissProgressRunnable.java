/*
 * Dismisses the activity's progress dialog only when it exists and is showing; any exception from
 * the check or the dismiss is swallowed.
 */
package com.bravero.lqjs.ui.activity;

class DismissProgressRunnable implements Runnable {

    final BaseActivity activity;

    DismissProgressRunnable(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if ((activity.mProgressDialog != null) && activity.mProgressDialog.isShowing())
                activity.mProgressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
