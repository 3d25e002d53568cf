/*
 * View holder for the total-amount header row, caching its whole-number and decimal text views.
 */
package com.bravero.lqjs.ui.fragment;

import android.widget.TextView;

class SettlementHeaderHolder {
    final SettlementFragment fragment;
    TextView priceText;
    TextView decimalText;

    SettlementHeaderHolder(SettlementFragment fragment) {
        this.fragment = fragment;
    }
}
