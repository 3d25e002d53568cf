/*
 * Applies a choice from the refund reason dialog: a reason row writes its text into amountHint,
 * and the cancel row clears it and dismisses reasonDialog. refundDesc and the submit button then
 * follow amountHint, and submit is enabled only if the amount also parses within maxRefundPrice.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.R;

class RefundReasonItemClickListener implements AdapterView.OnItemClickListener {
    private final RefundReasonCallback parent;
    private final int cancelIndex;
    private final String[] reasons;
    RefundReasonItemClickListener(RefundReasonCallback parent,int cancelIndex,String[] reasons){
        this.parent = parent;
        this.cancelIndex = cancelIndex;
        this.reasons = reasons;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        if (position != cancelIndex) {
            // Reason rows share their positions with the items array, so position indexes the
            // label directly.
            CharSequence label = reasons[position];
            parent.parent.activity.amountHint.setText(label);
        }else {
            parent.parent.activity.amountHint.setText("");
            parent.parent.activity.reasonDialog.dismiss();
        }
        if (parent.parent.activity.amountHint.getText() != null && !parent.parent.activity.amountHint.getText().equals("")) {
            parent.parent.activity.refundDesc = parent.parent.activity.amountHint.getText().toString();
            // With a reason set but a missing or too large amount, the button keeps whatever state
            // it had before.
            if (parent.parent.activity.amountInput.getText().toString() != null && !parent.parent.activity.amountInput.getText().toString().equals("") && parseAmount(parent.parent.activity.amountInput.getText().toString()) <= parent.parent.activity.maxRefundPrice) {
                parent.parent.activity.submitButton.setBackgroundColor(parent.parent.activity.getResources().getColor(R.color.main_color));
                parent.parent.activity.submitButton.setClickable(true);
            }
        } else {
            parent.parent.activity.refundDesc = null;
            parent.parent.activity.submitButton.setBackgroundColor(parent.parent.activity.getResources().getColor(R.color.ovral_btn_no));
            parent.parent.activity.submitButton.setClickable(false);
        }
    }

    /**
     * Unparseable text becomes NaN, and every comparison with NaN is false, so such an amount
     * never enables submit.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
