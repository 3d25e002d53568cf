/*
 * Animates the login scroll view's Y position to minus scrollOffset over 200 milliseconds; for
 * example, an offset of 300 moves it to a Y of -300.
 */
package com.bravero.lqjs.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class LogonSlideUpTask implements Runnable {
	final LogonActivity activity;

	LogonSlideUpTask(LogonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ObjectAnimator slideUp = ObjectAnimator.ofFloat(activity.loginScrollView, "Y", -activity.scrollOffset);
		AnimatorSet set = new AnimatorSet();
		set.setDuration(200);
		set.play(slideUp);
		set.start();
	}
}
