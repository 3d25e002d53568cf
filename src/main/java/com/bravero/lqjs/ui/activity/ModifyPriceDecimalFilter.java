/*
 * Blocks edits to a price field unless CTOCUtils.isDecimal accepts the resulting text.
 */
package com.bravero.lqjs.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;

import com.bravero.lqjs.utility.CTOCUtils;

class ModifyPriceDecimalFilter implements InputFilter {
    final OrderModifyPriceActivity activity;

    ModifyPriceDecimalFilter(OrderModifyPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Source is appended to the end of dest whatever the cursor position. Returning the
        // replaced span keeps the old text, while null accepts the edit.
        return !CTOCUtils.isDecimal("" + dest + source)?dest.subSequence(dstart, dend):null;
    }
}
