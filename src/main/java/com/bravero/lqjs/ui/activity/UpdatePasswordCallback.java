/*
 * Handles the reply to a password change. Success shows a toast and closes the screen, and a
 * network failure shows the server-no-response string. An unsuccessful reply does nothing and
 * leaves the form open.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class UpdatePasswordCallback extends ResponseCallbackImpl<BaseResponse> {

    final SubmitPasswordClickListener parent;

    UpdatePasswordCallback(SubmitPasswordClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleResponse(response);
    }

    @Override
    public void onFailed(Throwable throwable, int httpErrorCode) {
        parent.activity.showToast(parent.activity.getString(R.string.bravero_str_servernoresponse));
    }

    @Override
    public Object getContextOrFragment() {
        // Returns the owning activity as the callback's context.
        return parent.activity;
    }

    /**
     * response is dereferenced directly, so it must be non-null.
     */
    public void handleResponse(BaseResponse response) {
        if (response.isSucceeded()) {
            parent.activity.showToast("密码修改成功！");
            parent.activity.finish();
        }
    }
}
