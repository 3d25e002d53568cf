/*
 * Closes price entry by hiding the soft keyboard with the tapped view's window token, then hiding
 * viewKeyboardMask, which ModifyPriceShowPanelListener makes visible.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ModifyPriceHideKeyboardListener extends NoDoubleClickListener {
    final OrderModifyPriceActivity activity;

    ModifyPriceHideKeyboardListener(OrderModifyPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.hideKeyboard(view.getWindowToken());
        this.activity.viewKeyboardMask.setVisibility(View.GONE);
    }
}
