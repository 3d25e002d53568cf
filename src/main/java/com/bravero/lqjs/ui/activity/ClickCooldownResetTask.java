/*
 * Clears AuthVerifiedActivity's submitted flag through the span listener, which makes the
 * help-link span clickable again after AuthRealNameSpanListener's delay.
 */
package com.bravero.lqjs.ui.activity;

class ClickCooldownResetTask implements Runnable {
    final AuthRealNameSpanListener spanListener;

    ClickCooldownResetTask(AuthRealNameSpanListener spanListener) {
        this.spanListener = spanListener;
    }

    @Override
    public void run() {
        this.spanListener.activity.submitted = false;
    }
}
