/*
 * Dismisses the owning PublicPopupWindow when onNoDoubleClick fires, whichever view the listener
 * is attached to.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PublicPopupDismissListener extends NoDoubleClickListener {
    final PublicPopupWindow popupWindow;

    PublicPopupDismissListener(PublicPopupWindow publicPopupWindow) {
        this.popupWindow = publicPopupWindow;
    }

    public void onNoDoubleClick(View v) {
        this.popupWindow.dismiss();
    }
}
