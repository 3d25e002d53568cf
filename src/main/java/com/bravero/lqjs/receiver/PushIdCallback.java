/*
 * Records whether the registration id upload succeeded. The id is saved through
 * PushUtils.savePushRegId with true only for a non-null, succeeded response, and with false for
 * any other response or a failed request.
 */
package com.bravero.lqjs.receiver;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.utility.PushUtils;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class PushIdCallback extends ResponseCallbackImpl<BaseResponse> {

    final PushIdUpdater updater;

    PushIdCallback(PushIdUpdater updater) {
        super();
        this.updater = updater;
    }

    public void handleResponse(BaseResponse result) {
        if (result != null && result.isSucceeded()) {
            PushUtils.savePushRegId(updater.pushId, true);
        } else {
            PushUtils.savePushRegId(updater.pushId, false);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return null;
    }

    @Override
    public void onFailed(final Throwable throwable, final int errorCode) {
        PushUtils.savePushRegId(updater.pushId, false);
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        handleResponse(baseResponse);
    }

}
