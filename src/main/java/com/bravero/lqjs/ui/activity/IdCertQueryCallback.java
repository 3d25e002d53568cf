/*
 * Loads identity-certification info into AuthVerifiedActivity. A successful result stores the
 * record id as renewKey and maps its status to a VerifiedType. That type then updates the screen,
 * the photo items and the request content. A failed request or an unsuccessful result leaves the
 * screen unchanged.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.IdCertResult;
import com.bravero.lqjs.net.model.IDCertInfo.AuthStatus;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class IdCertQueryCallback extends ResponseCallbackImpl<IdCertResult> {

    final AuthVerifiedActivity activity;

    IdCertQueryCallback(AuthVerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IdCertResult response) {
        handleIdCertResult(response);
    }

    @Override
    public void onFailed(Throwable error, int statusCode) {
    }

    @Override
    public Object getContextOrFragment() {
        return this.activity;
    }

    public void handleIdCertResult(IdCertResult result) {
        if (result == null || !result.isSucceeded()) {
            return;
        }
        activity.renewKey = result.getIdCertInfo().getId();
        AuthStatus authStatus = result.getIdCertInfo().getStatus();
        // verifiedType is assigned before the three calls below, each of which reads it from the
        // activity field.
        activity.verifiedType = AuthVerifiedActivity.VerifiedType.fromString(authStatus);
        activity.verifiedType.applyTo(activity);
        activity.photoView.addPhotoItems(activity.verifiedType);
        activity.verifiedType.showRequestContent(activity, result.getIdCertInfo());
    }
}
