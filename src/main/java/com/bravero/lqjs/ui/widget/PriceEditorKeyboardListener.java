/*
 * Drives a custom numeric keyboard for a dialog with two price fields, always editing the dialog's
 * focusedEditText, which must be set before any key arrives. An Integer tag on that field counts
 * the digits typed after the decimal point. onDecimalPoint starts that count, onNumbers advances
 * it and stops at two decimals, and onDelete steps it back. Confirm validates the first price
 * before dismissing; hide dismisses unconditionally.
 */
package com.bravero.lqjs.ui.widget;

import android.text.Editable;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.utility.YmToastUtils;

class PriceEditorKeyboardListener implements NumericKeyboardView.OperationListener {
    final PriceEditorDialog dialog;

    PriceEditorKeyboardListener(PriceEditorDialog priceEditorDialog) {
        this.dialog = priceEditorDialog;
    }

    public void onConfirm() {
        validateAndDismiss();
    }

    /**
     * Both fields are read, but only the first price decides the outcome. An empty or null first
     * price, or one such as "0.5" (the 5 breaks the all-zero pattern), reaches dismiss.
     */
    private void validateAndDismiss() {
        String secondPrice = null;
        if (this.dialog.secondPriceEdit.getText() != null) {
            secondPrice = this.dialog.secondPriceEdit.getText().toString();
        }
        String firstPrice = null;
        if (this.dialog.firstPriceEdit.getText() != null) {
            firstPrice = this.dialog.firstPriceEdit.getText().toString();
        }
        // A first price of zero (such as "0", "0." or "0.00") is rejected: a toast is shown, the
        // second price is cleared and the dialog stays open.
        if (firstPrice != null && firstPrice.matches("0+\\.?0*")) {
            YmToastUtils.showToast(this.dialog.getContext(), R.string.publish_product_over_money);
            this.dialog.secondPriceEdit.setText("");
            return;
        }
        this.dialog.dismiss();
    }

    public void onNumbers(int number) {
        Editable editable = this.dialog.focusedEditText.getText();
        int length = editable.toString().length();
        // The tag tracks decimal input: -1 right after the point, then 1 and 2 digits after it.
        int mode = 0;
        if (this.dialog.focusedEditText.getTag() instanceof Integer) {
            mode = ((Integer) this.dialog.focusedEditText.getTag()).intValue();
        }
        int pos = this.dialog.focusedEditText.getSelectionStart();
        // In mode 2 a digit is accepted only when the cursor is at least three characters from the
        // end, which places it before the ".dd" tail. With "12.34" and the cursor at 2, 5 - 2 = 3,
        // so the digit is inserted; with the cursor at 5 it returns.
        switch (mode) {
            case -1:
                this.dialog.focusedEditText.setTag(Integer.valueOf(1));
                break;
            case 1:
                this.dialog.focusedEditText.setTag(Integer.valueOf(2));
                break;
            case 2:
                if (length - pos >= 3) {
                    break;
                }
                return;
            default:
                break;
        }
        editable.insert(pos, String.valueOf(number));
        // The whole text is parsed after insertion. The clamp uses the length before insertion, so
        // a first digit into an empty field is never clamped. Example: "9999999" plus "9" gives
        // 99999999, which exceeds the cap, so the text becomes "9999999"; text containing a point
        // is reset to "9999999.99" instead.
        double currentPrice = Double.valueOf(editable.toString()).doubleValue();
        if (length > 0 && currentPrice > 9999999.99) {
            YmToastUtils.showToast(this.dialog.getContext(), R.string.publish_product_over_money);
            if (editable.toString().contains(".")) {
                editable.clear();
                editable.append("9999999.99");
                return;
            }
            editable.clear();
            editable.append("9999999");
        }
    }

    /**
     * The point is always appended at the end, not at the cursor. An empty field becomes "0.", and
     * text that already holds a point is left unchanged. The tag is set to -1 only if the field
     * has no tag yet.
     */
    public void onDecimalPoint() {
        Editable editable = this.dialog.focusedEditText.getText();
        int length = editable.toString().length();
        if (length == 0 || !editable.toString().contains(".")) {
            if (length == 0) {
                editable.append("0.");
            } else {
                editable.append('.');
            }
        }
        if (this.dialog.focusedEditText.getTag() == null) {
            this.dialog.focusedEditText.setTag(Integer.valueOf(-1));
        }
    }

    public void onDelete() {
        Editable editable = this.dialog.focusedEditText.getText();
        int length = editable.toString().length();
        if ("0.".equals(editable.toString())) {
            editable.clear();
            this.dialog.focusedEditText.setTag(null);
        } else if (length > 0) {
            if (this.dialog.focusedEditText.getSelectionStart() == 0) {
                return;
            }
            // indexOf returns -1 when there is no point, so this is then false and the tag
            // step-back below runs. Example: "12.34" with the cursor at 5 deletes index 4, which
            // is not below 2, so the tag goes from 2 to 1. With the cursor at 2 it deletes index 1
            // in the integer part and returns.
            boolean inIntegerPart = this.dialog.focusedEditText.getSelectionStart() - 1 < editable.toString().indexOf('.');
            this.dialog.focusedEditText.getEditableText().delete(this.dialog.focusedEditText.getSelectionStart() - 1, this.dialog.focusedEditText.getSelectionStart());
            if (inIntegerPart) {
                return;
            }
        }
        int mode = 0;
        if (this.dialog.focusedEditText.getTag() instanceof Integer) {
            mode = ((Integer) this.dialog.focusedEditText.getTag()).intValue();
        }
        // Each delete outside the integer part steps the tag back one state: 2 to 1, 1 to -1, and
        // -1 to unset.
        switch (mode) {
            case -1:
                this.dialog.focusedEditText.setTag(null);
                return;
            case 1:
                this.dialog.focusedEditText.setTag(Integer.valueOf(-1));
                return;
            case 2:
                this.dialog.focusedEditText.setTag(Integer.valueOf(1));
                return;
            default:
                return;
        }
    }

    public void onHide() {
        this.dialog.dismiss();
    }
}
