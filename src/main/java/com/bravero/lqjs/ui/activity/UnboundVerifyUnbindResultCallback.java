package com.bravero.lqjs.ui.activity;

/**
 * Callback for unbinding the bank card; handled as the Alipay unbind is.
 */
class UnboundVerifyUnbindResultCallback extends UnboundVerifyUnbindCallback {

    UnboundVerifyUnbindResultCallback(UnboundVerifyActivity activity) {
        super(activity);
    }
}
