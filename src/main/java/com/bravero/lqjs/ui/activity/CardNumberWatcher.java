package com.bravero.lqjs.ui.activity;

/**
 * Re-checks the next button whenever the card number changes (the body is AccountNameWatcher's).
 */
class CardNumberWatcher extends AccountNameWatcher {

    CardNumberWatcher(BindWithdrawAccountActivity activity) {
        super(activity);
    }
}
