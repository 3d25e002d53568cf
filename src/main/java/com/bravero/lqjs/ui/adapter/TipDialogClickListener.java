/*
 * Button callback for the tip dialog opened by HotTipClickListener, keeping a reference back to
 * that listener.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.DialogInterface;

class TipDialogClickListener implements DialogInterface.OnClickListener {
    HotTipClickListener tipClickListener;

    TipDialogClickListener(HotTipClickListener tipClickListener) {
        this.tipClickListener = tipClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
