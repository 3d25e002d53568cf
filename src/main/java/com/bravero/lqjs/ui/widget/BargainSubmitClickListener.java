/*
 * Validates and submits the bargain form. It needs at least a price or a reason. A price must
 * parse as a number above 0 and no more than the item's price, or a toast is shown and nothing is
 * sent.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmToastUtils;

class BargainSubmitClickListener extends NoDoubleClickListener {
    final BargainDialog.BargainListener listener;
    final double price;
    final Context context;
    final BargainDialog dialog;
    
    BargainSubmitClickListener(BargainDialog bargainDialog, Context context, double price, BargainDialog.BargainListener bargainListener) {
        dialog = bargainDialog;
        this.context = context;
        this.price = price;
        listener = bargainListener;
    }

    public void onNoDoubleClick(View v) {
        if (TextUtils.isEmpty(dialog.priceEditText.getText().toString())
                && TextUtils.isEmpty(dialog.bargainEditText.getText().toString())) {
            // Both fields are empty, so there is nothing to send.
            YmToastUtils.showToast(context, "请输入价格或者理由");
        } else {
            String Price = "";
            if (!TextUtils.isEmpty(dialog.priceEditText.getText().toString()) ) {
                // Double.valueOf accepts whole and decimal numbers. Any other text throws
                // NumberFormatException.
                double priceValue;
                try {
                    priceValue = Double.valueOf(dialog.priceEditText.getText().toString());
                } catch (NumberFormatException e) {
                    YmToastUtils.showToast(context, "亲，金额需大于0且小于等于商品售价");
                    return;
                }
                // Example: with price 100, "100" passes, while "0" and "100.5" are rejected.
                if (priceValue <= 0 || priceValue > price) {
                    YmToastUtils.showToast(context, "亲，金额需大于0且小于等于商品售价");
                    return;
                }
                // The typed text is sent as entered, not the parsed number.
                Price = dialog.priceEditText.getText().toString();
            }
            String text = dialog.bargainEditText.getText().toString();
            // When only a reason was given, Price is still the empty string.
            listener.bargain(Price, text);
        }
    }
}
