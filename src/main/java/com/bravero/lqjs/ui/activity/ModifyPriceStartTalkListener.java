/*
 * Starts a private chat about the order being repriced through UiNavigation.startPrivateTalking,
 * passing the whole order rather than only the buyer's id.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.UiNavigation;

class ModifyPriceStartTalkListener extends NoDoubleClickListener {
    final OrderModifyPriceActivity activity;

    ModifyPriceStartTalkListener(OrderModifyPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        UiNavigation.startPrivateTalking(this.activity, this.activity.order);
    }
}
