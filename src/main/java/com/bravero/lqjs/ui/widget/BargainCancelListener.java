/*
 * Reports a cancelled bargain dialog, such as one closed with back or an outside touch, to the
 * bargain listener by calling cancle. The stored dialog is not read.
 */
package com.bravero.lqjs.ui.widget;

import android.content.DialogInterface;

class BargainCancelListener implements DialogInterface.OnCancelListener {
    
    final BargainDialog.BargainListener listener;
    final BargainDialog dialog;
    
    BargainCancelListener(BargainDialog bargainDialog, BargainDialog.BargainListener bargainListener) {
        dialog = bargainDialog;
        listener = bargainListener;
    }

    public void onCancel(DialogInterface dialog) {
        listener.cancle();
    }
}
