/*
 * Animator listener for the logon screen that acts only at the end of an animation, by enabling
 * the soft-keyboard flag and having the activity recompute its scroll offset; cancel, repeat and
 * start are ignored.
 */
package com.bravero.lqjs.ui.activity;

import android.animation.Animator;

class LogonAnimatorListener implements Animator.AnimatorListener {

	final LogonActivity activity;

	LogonAnimatorListener(LogonActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onAnimationCancel(Animator animator) {
    }

	@Override
    public void onAnimationEnd(Animator animator) {
		// The flag is set before the offset is recomputed.
		activity.softKeyboardEnabled = true;
		activity.computeScrollOffset();
	}

	@Override
    public void onAnimationRepeat(Animator animator) {
    }

	@Override
    public void onAnimationStart(Animator animator) {
    }
}
