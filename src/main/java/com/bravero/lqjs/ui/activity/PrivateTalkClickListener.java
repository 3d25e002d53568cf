/*
 * SellerHeaderViewHolder attaches this to the activity's leftImage; a tap opens private talking
 * for that holder's order through UiNavigation.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.UiNavigation;

class PrivateTalkClickListener extends NoDoubleClickListener {

    final SellerHeaderViewHolder holder;

    PrivateTalkClickListener(SellerHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onNoDoubleClick(View v) {
        UiNavigation.startPrivateTalking(holder.activity, holder.order);
    }
}
