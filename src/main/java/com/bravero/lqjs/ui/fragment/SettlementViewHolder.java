/*
 * View holder that caches the child views of one settlement item row so SettlementAdapter can
 * rebind without looking them up again.
 */
package com.bravero.lqjs.ui.fragment;

import android.widget.TextView;

import com.bravero.ymsdk.widget.image.WebImageView;

class SettlementViewHolder {
    final SettlementFragment fragment;
    TextView orderText;
    WebImageView productImage;
    TextView productNameText;
    TextView timeText;
    TextView amountText;

    SettlementViewHolder(SettlementFragment fragment) {
        this.fragment = fragment;
    }
}
