/*
 * Handles a version-check response for the given activity. A successful result leads, by update
 * type, to a toast, an optional-update dialog or a forced-update dialog, while a failed request
 * does nothing. The dialog buttons get listener objects that hold this callback and the result,
 * and the activity supplies the strings and hosts the dialogs.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.VersionResult;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

final class VersionCheckCallback extends ResponseCallbackImpl<VersionResult> {
    final Activity activity;

    VersionCheckCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VersionResult responseObj) {
        handleVersionResult(responseObj);
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    /**
     * Failures are ignored, so a request that cannot reach the server shows nothing.
     */
    @Override
    public void onFailed(Throwable tr, int statusCode) {
    }

    public void handleVersionResult(VersionResult result) {

        if (result.isSucceeded()) {
            // Type 0 means no update is available; the toast appears only on AboutBraveroActivity,
            // so other screens stay silent.
            if (result.getUpdateType() == 0) {
                if (activity instanceof AboutBraveroActivity)
                    YmToastUtils.showToast(activity, "当前已是最新版本");
            } else if (result.getUpdateType() == 1) {// 建议更新

                // Each dialog needs both a URL and a server message; if either is empty, nothing
                // is shown.
                if (!TextUtils.isEmpty(result.url) && !TextUtils.isEmpty(result.serverMsg)) {
                    DialogUtils.showDialogGravity(activity, activity.getString(R.string.version_message), result.getServerMsg(),
                            activity.getString(R.string.string_update), new VersionUpdateClickListener(VersionCheckCallback.this, result),
                            activity.getString(R.string.version_later), new DismissDialogListener(VersionCheckCallback.this));
                }

            } else if (result.getUpdateType() == 2) {

                if (!TextUtils.isEmpty(result.url) && !TextUtils.isEmpty(result.serverMsg)) {
                    // Type 2 offers a single button, and setCancelable(false) blocks dismissal by
                    // the back key or an outside touch; other type values and unsuccessful results
                    // show nothing.
                    DialogUtils.showDialog(activity,
                            activity.getString(R.string.version_message),
                            result.getServerMsg(), activity.getString(R.string.version_force_update),
                            new VersionForceUpdateClickListener(VersionCheckCallback.this, result))
                            .setCancelable(false);
                }
            }
        }
    }
}
