/*
 * Makes the same channel choice as OrderPayChannelListener, but it flips the given box itself
 * rather than relying on the tapped view. It then clears every other box in channelBoxes and saves
 * the resulting pay type.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

import java.util.Iterator;

class OrderPayChannelToggleListener extends NoDoubleClickListener {
    final CheckBox box;
    final String payType;
    final OrderPayActivity activity;

    OrderPayChannelToggleListener(OrderPayActivity activity, CheckBox box, String payType) {
        this.activity = activity;
        this.box = box;
        this.payType = payType;
    }

    @Override
    public void onNoDoubleClick(View view) {
        boolean checked = this.box.isChecked();
        this.box.setChecked(!checked);
        Iterator iterator = this.activity.channelBoxes.iterator();

        while(iterator.hasNext()) {
            CheckBox other = (CheckBox)iterator.next();
            if(other != this.box) {
                other.setChecked(false);
            }
        }

        // This is read after the loop, so payType matches the box's final state: checked gives
        // this channel, and unchecked gives "none".
        this.activity.payType = this.box.isChecked()?this.payType:"none";
        this.activity.savePayType(this.activity.payType);
    }
}
