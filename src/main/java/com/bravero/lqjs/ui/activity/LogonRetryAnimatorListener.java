/*
 * At the end of an animation, shows the login panel with the argument 10, but only once the
 * activity's layoutReady flag is set; every other animation event is ignored.
 */
package com.bravero.lqjs.ui.activity;

import android.animation.Animator;

class LogonRetryAnimatorListener implements Animator.AnimatorListener {

	final LogonActivity activity;

	LogonRetryAnimatorListener(LogonActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onAnimationCancel(Animator animator) {
    }

	@Override
    public void onAnimationEnd(Animator animator) {
		// If the layout is not ready, nothing happens and the panel is not shown by this listener.
		if (activity.layoutReady) {
			activity.showLoginPanel(10);
		}
	}

	@Override
    public void onAnimationRepeat(Animator animator) {
    }

	@Override
    public void onAnimationStart(Animator animator) {
    }
}
