/*
 * Applies the loaded privacy setting to PrivacySettingActivity. A succeeded response passes
 * getMyGoodPrivacy to showPrivacy, and an unsucceeded one changes nothing.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.PrivacySettingResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class PrivacySettingLoadCallback extends ResponseCallbackImpl<PrivacySettingResult> {

    final PrivacySettingActivity activity;

    PrivacySettingLoadCallback(PrivacySettingActivity activity) {
        this.activity = activity;
    }

    public void handleResult(PrivacySettingResult result) {
        if (result.isSucceeded()) {
            activity.showPrivacy(result.getMyGoodPrivacy());
        }
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }

    @Override
    public void onFailed(Throwable e, int errorCode) {
        // A transport failure does not leave the option as it was: it is shown as enabled.
        activity.showPrivacy(true);
    }

    @Override
    public void onSuccess(PrivacySettingResult response) {
        handleResult(response);
    }
}
