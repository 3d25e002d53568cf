/*
 * Handles the network reply for a banner request made by MessagesFragment. A successful result
 * that carries a banner is passed to the fragment's showBanner, and when the request finishes the
 * host activity's loading indicator is hidden.
 */
package com.bravero.lqjs.ui.fragment;

import com.bravero.lqjs.net.http.response.BannerDetailResult;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class BannerDetailCallback extends ResponseCallbackImpl<BannerDetailResult> {
	final MessagesFragment fragment;

	BannerDetailCallback(MessagesFragment messagesFragment) {
		fragment = messagesFragment;
	}

	@Override
	public Object getContextOrFragment() {
		return fragment.getActivity();
	}

	public void onBannerLoaded(BannerDetailResult bannerDetailResult) {
		// Null or unsuccessful results are dropped silently, so the banner already shown stays as
		// it is.
		if (null == bannerDetailResult || !bannerDetailResult.isSucceeded()) {
			return;
		}
        if (null == bannerDetailResult.getBanner()) {
            return;
        }
		fragment.showBanner(bannerDetailResult.getBanner());
	}

	@Override
	public void onFailed(Throwable t, int code) {

	}

    @Override
    public void onFinish() {
        super.onFinish();
        // A detached fragment has no activity whose indicator could be hidden; the cast below
        // assumes the host is a BaseActivity.
        if(null == fragment.getActivity()){
            return;
        }
        ((BaseActivity)fragment.getActivity()).hideLoadingProgress();
    }

	@Override
	public void onSuccess(BannerDetailResult bannerDetailResult) {
		onBannerLoaded(bannerDetailResult);
	}
}
