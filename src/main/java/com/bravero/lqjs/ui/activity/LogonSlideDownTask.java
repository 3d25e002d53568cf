/*
 * Animates the login scroll view's Y position back to 0 over 200 milliseconds, from whatever
 * position it has when the task runs.
 */
package com.bravero.lqjs.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class LogonSlideDownTask implements Runnable {
	final LogonActivity activity;

	LogonSlideDownTask(LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ObjectAnimator slideDown = ObjectAnimator.ofFloat(activity.loginScrollView, "Y", 0);
		AnimatorSet set = new AnimatorSet();
		set.setDuration(200);
		set.play(slideDown);
		set.start();
	}
}
