package com.bravero.lqjs.ui.activity;

/**
 * Re-checks the next button whenever the Alipay name changes (the body is AccountNameWatcher's).
 */
class AliNameWatcher extends AccountNameWatcher {

    AliNameWatcher(BindWithdrawAccountActivity activity) {
        super(activity);
    }
}
