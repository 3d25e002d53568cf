package com.bravero.lqjs.ui.activity;

import android.animation.Animator;

/**
 * Once the register panel has slid in, the login panel's soft keyboard handling is turned off.
 */
class SlideRegisterAnimatorListener implements Animator.AnimatorListener {

	final LogonActivity activity;

	SlideRegisterAnimatorListener(LogonActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onAnimationCancel(Animator animator) {
    }

	@Override
    public void onAnimationEnd(Animator animator) {
		activity.softKeyboardEnabled = false;
	}

	@Override
    public void onAnimationRepeat(Animator animator) {
    }

	@Override
    public void onAnimationStart(Animator animator) {
    }
}
