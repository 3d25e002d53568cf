/*
 * Shows viewKeyboardMask when tapped. ModifyPriceHideKeyboardListener hides it again together with
 * the soft keyboard, so the two form a show/hide pair.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ModifyPriceShowPanelListener extends NoDoubleClickListener {
    final OrderModifyPriceActivity activity;

    ModifyPriceShowPanelListener(OrderModifyPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.viewKeyboardMask.setVisibility(View.VISIBLE);
    }
}
