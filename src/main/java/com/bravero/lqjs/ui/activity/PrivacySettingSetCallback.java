/*
 * Completes a privacy toggle started by PrivacySettingCheckListener, where checked holds the value
 * that was sent. A succeeded response sets the activity's checkbox to that value. An unsucceeded
 * response or a transport failure restores the opposite value through showPrivacy.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class PrivacySettingSetCallback extends ResponseCallbackImpl<BaseResponse> {

    final PrivacySettingCheckListener outer;
    final boolean checked;

    PrivacySettingSetCallback(PrivacySettingCheckListener outer, boolean checked) {
        this.outer = outer;
        this.checked = checked;
    }

    public void handleResponse(BaseResponse response) {
        if (response.isSucceeded()) {
            outer.activity.privacyCheckBox.setChecked(this.checked);
        } else {
            revert();
        }
    }

    /**
     * Reverting shows the opposite of the requested value. For example, a failed request to turn
     * the option on (checked true) redisplays it as off.
     */
    private void revert() {
        outer.activity.showPrivacy(!this.checked);
    }

    @Override
    public Object getContextOrFragment() {
        return outer.activity;
    }

    /**
     * Any transport failure shows a toast and puts the box back to its previous value.
     */
    @Override
    public void onFailed(Throwable e, int errorCode) {
        revert();
        outer.activity.showToast("操作失败，请重试！");
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleResponse(response);
    }
}
