/*
 * Receives the outcome of a QQ share started from InviteFriendListActivity: completion shows the
 * qq_share_success toast, an error shows its message, and a cancel is ignored.
 */
package com.bravero.lqjs.ui.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.bravero.lqjs.R;

class ShareUiListener implements IUiListener {
    final InviteFriendListActivity activity;

    ShareUiListener(InviteFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onComplete(Object response) {
        activity.showToast(R.string.qq_share_success);
    }

    @Override
    public void onError(UiError e) {
        activity.showToast(e.errorMessage);
    }
}
