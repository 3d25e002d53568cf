/*
 * Click handler on a payment-channel checkbox. It makes the tapped channel the pay type, or "none"
 * when the tap unchecked it, saves that choice and clears the other boxes.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

import java.util.Iterator;

class OrderPayChannelListener extends NoDoubleClickListener {
    final String payType;
    final OrderPayActivity activity;

    OrderPayChannelListener(OrderPayActivity activity, String payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // A CheckBox toggles itself before onClick runs, so isChecked already holds the new state.
        this.activity.payType = ((CheckBox)view).isChecked()?this.payType:"none";
        this.activity.savePayType(this.activity.payType);
        // Unchecking every other box keeps at most one channel selected. Every entry in
        // channelBoxes must be a CheckBox.
        Iterator iterator = this.activity.channelBoxes.iterator();

        while(iterator.hasNext()) {
            CheckBox box = (CheckBox)iterator.next();
            if(box != view) {
                box.setChecked(false);
            }
        }

    }
}
