/*
 * Response handler for the logout request. It ignores both success and failure, so the settings
 * screen clears the user and finishes without waiting for the reply.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class LogoutCallback extends ResponseCallbackImpl<BaseResponse> {
    final LogoutConfirmListener listener;

    LogoutCallback(LogoutConfirmListener logoutconfirmlistener) {
        super();
        listener = logoutconfirmlistener;
    }

    public void handleLogoutResponse(BaseResponse baseresponse) {
    }

    public void onFailed(Throwable throwable, int i) {
    }

    public void onSuccess(BaseResponse response) {
        handleLogoutResponse(response);
    }

    /**
     * Ties the request to the settings activity held by the confirm listener.
     */
    public Object getContextOrFragment() {
        return listener.activity;
    }
}
