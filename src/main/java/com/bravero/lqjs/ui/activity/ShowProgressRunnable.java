/*
 * Shows the activity's progress dialog, creating it on first use and reusing that instance
 * afterwards, or just updates its message if it is already visible. The activity's mProgressDialog
 * field is the shared state: this runnable creates it, and DismissProgressRunnable dismisses it.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.widget.LqProgressLoading;

class ShowProgressRunnable implements Runnable {

    final BaseActivity activity;

    final boolean cancelable;

    final String message;

    final DialogInterface.OnCancelListener cancelListener;

    ShowProgressRunnable(BaseActivity activity, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        this.activity = activity;
        this.message = message;
        this.cancelable = cancelable;
        this.cancelListener = cancelListener;
    }

    @Override
    public void run() {

        if (activity.mProgressDialog == null || !activity.mProgressDialog.isShowing()) {
            if (activity.mProgressDialog == null) {
                activity.mProgressDialog = new LqProgressLoading(activity, R.style.LYMA_dialog);
            }
            // Cancelable flag and listener are applied only when the dialog is not showing; a
            // visible dialog keeps its earlier settings.
            activity.mProgressDialog.setCancelable(cancelable);
            // A null listener leaves any earlier cancel listener in place.
            if (cancelListener != null)
                activity.mProgressDialog.setOnCancelListener(cancelListener);

            // Empty or null text clears the message rather than keeping the previous one.
            if (!TextUtils.isEmpty(message)) {
                activity.mProgressDialog.setMessage(message);
            } else {
                activity.mProgressDialog.setMessage(null);
            }

            try {
                // Exceptions from show are swallowed, so a failed show leaves the dialog hidden
                // without an error.
                activity.mProgressDialog.show();
            } catch (Exception e) {
            }
        } else {
            if (!TextUtils.isEmpty(message)) {
                activity.mProgressDialog.setMessage(message);
            } else {
                activity.mProgressDialog.setMessage(null);
            }
        }
    }
}
