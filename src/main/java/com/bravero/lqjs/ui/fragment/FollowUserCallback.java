/*
 * Handles the reply to a follow request for one user shown in MessagesFragment. On success it
 * hides the loading indicator, shows the server's message as a toast, marks the user as followed
 * and redraws the list. On failure it hides the indicator and shows a network-error toast.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class FollowUserCallback extends ResponseCallbackImpl<BaseResponse> {

    final MessagesFragment fragment;
    final BaseUser user;

    FollowUserCallback(MessagesFragment messagesFragment, BaseUser baseUser) {
        fragment = messagesFragment;
        user = baseUser;
    }

    public void onFollowSuccess(BaseResponse result) {
        // When the fragment is detached, the success is ignored entirely and the user's
        // isFollowedByMe flag is not set.
        if (null == fragment.getActivity()) {
            return;
        }
        ((BaseActivity) fragment.getActivity()).hideLoadingProgress();
        ((BaseActivity) fragment.getActivity()).showToast(result.serverMsg);
        user.isFollowedByMe = true;
        fragment.refreshList();
    }

    @Override
    public Object getContextOrFragment() {
        return fragment;
    }

    @Override
    public void onFailed(Throwable t, int code) {
        if (fragment.getActivity() != null) {
            ((BaseActivity) fragment.getActivity()).hideLoadingProgress();
            ((BaseActivity) fragment.getActivity()).showToast(com.bravero.lqjs.R.string.network_anomalies);
        }

    }

    @Override
    public void onSuccess(BaseResponse result) {
        onFollowSuccess(result);
    }
}
