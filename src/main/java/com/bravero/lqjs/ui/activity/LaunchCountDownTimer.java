/*
 * Picks the next screen when the launch countdown ends. If the launching intent is a view action
 * that carries a data URI, MainActivity opens with that URI. Otherwise the guide opens once, or
 * MainActivity opens with 0. The launch activity finishes in every branch.
 */
package com.bravero.lqjs.ui.activity;

import android.net.Uri;
import android.os.CountDownTimer;

class LaunchCountDownTimer extends CountDownTimer {
	final LaunchActivity activity;

	LaunchCountDownTimer(LaunchActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		if (activity.isViewAction(activity.getIntent())) {
			Uri uri = activity.getIntent().getData();
			// A view intent without data falls through to the normal guide-or-main path.
			if (uri != null) {
				MainActivity.startActivity(activity, uri.toString());
				activity.finish();
				return;
			}
		}

		if (LaunchActivity.isGuideNeeded()) {
			// The guide is marked as shown before it starts, so later launches skip it.
			LaunchActivity.guideShowed();
			GuideActivity.startActivity(activity);
			activity.finish();
		} else {
			MainActivity.startActivity(activity, 0);
			activity.finish();
		}
	}

	/**
	 * Ticks are ignored; only the end of the countdown acts.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
	}
}
