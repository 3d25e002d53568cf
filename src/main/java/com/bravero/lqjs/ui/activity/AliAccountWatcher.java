package com.bravero.lqjs.ui.activity;

/**
 * Re-checks the next button whenever the Alipay account changes (the body is AccountNameWatcher's).
 */
class AliAccountWatcher extends AccountNameWatcher {

    AliAccountWatcher(BindWithdrawAccountActivity activity) {
        super(activity);
    }
}
