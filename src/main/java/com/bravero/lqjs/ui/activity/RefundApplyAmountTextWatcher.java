/*
 * Watches the refund amount field. onTextChanged parses the amount into refundPrice and enables
 * submit only when the amount is within maxRefundPrice and amountHint shows a reason.
 * afterTextChanged then trims lastText to two decimals, puts a 0 before a bare dot, and drops
 * digits that follow a leading zero.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravero.lqjs.R;

class RefundApplyAmountTextWatcher implements TextWatcher {
    private CharSequence lastText;
    private final RefundApplyActivity activity;
    RefundApplyAmountTextWatcher(RefundApplyActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // An empty field disables submit, and lastText keeps its previous value in that case.
        if (activity.amountInput.getText().toString() != null && !activity.amountInput.getText().toString().equals("")) {
            lastText = s;
            // Text that Double cannot parse, such as "1.2.3", is swallowed here and leaves
            // refundPrice and the button as they were.
            try {
                activity.refundPrice = Double.parseDouble(activity.amountInput.getText().toString());

                if (activity.refundPrice > activity.maxRefundPrice) {
                    activity.maxAmountLabel.setTextColor(activity.getResources().getColor(R.color.red));
                    activity.submitButton.setClickable(false);
                    activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.ovral_btn_no));
                } else {
                    activity.maxAmountLabel.setTextColor(activity.getResources().getColor(R.color.ovral_btn_no));
                    // amountHint holds the reason chosen in RefundReasonItemClickListener, so
                    // submit needs both a valid amount and a reason.
                    if (activity.amountHint.getText() != null && !activity.amountHint.getText().equals("")) {
                        activity.submitButton.setClickable(true);
                        activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.main_color));
                    } else {
                        activity.submitButton.setClickable(false);
                        activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.ovral_btn_no));
                    }
                }
            } catch (Exception ignore) {
            }
        } else {
            activity.submitButton.setClickable(false);
            activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.ovral_btn_no));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (lastText.toString().contains(".")) {
            // Counts the digits after the dot. For "12.345" the length 6, minus 1, minus the dot
            // index 2, gives 3, so the text is cut to "12.34".
            if ((lastText.length() - 1 - lastText.toString().indexOf(".")) > 2) {
                lastText = lastText.toString().subSequence(0, lastText.toString().indexOf(".") + 3);
                activity.amountInput.setText(lastText);
                activity.amountInput.setSelection(lastText.length());
            }
        }

        if (lastText.toString().trim().substring(0).equals(".")) {
            lastText = "0" + lastText;
            activity.amountInput.setText(lastText);
            activity.amountInput.setSelection(2);
        }

        // For example, "05" becomes "0", while "0.5" is kept because its second character is the
        // dot.
        if (lastText.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!lastText.toString().substring(1, 2).equals(".")) {
                activity.amountInput.setText(lastText.subSequence(0, 1));
                activity.amountInput.setSelection(1);
            }
        }
    }
}
