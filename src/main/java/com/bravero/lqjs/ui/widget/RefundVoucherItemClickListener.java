/*
 * When onNoDoubleClick fires, passes the voucher index captured at construction to the supplied
 * item listener. Neither the tapped view nor the stored group reference is read here.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefundVoucherItemClickListener extends NoDoubleClickListener {
    final int index;
    final RefundVoucherViewGroup.OnFindMoreItemClicListener listener;
    final RefundVoucherViewGroup group;

    RefundVoucherItemClickListener(RefundVoucherViewGroup refundVoucherViewGroup, RefundVoucherViewGroup.OnFindMoreItemClicListener onFindMoreItemClicListener, int i) {
        this.group = refundVoucherViewGroup;
        this.listener = onFindMoreItemClicListener;
        this.index = i;
    }

    public void onNoDoubleClick(View v) {
        this.listener.click(this.index);
    }
}
