/*
 * Restricts the bargain price field to text that CTOCUtils.isDecimal accepts.
 */
package com.bravero.lqjs.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.bravero.lqjs.utility.CTOCUtils;

class BargainPriceInputFilter implements InputFilter {
    final BargainDialog dialog;
    
    BargainPriceInputFilter(BargainDialog bargainDialog) {
        dialog = bargainDialog;
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String destTxt = dest + "";
        String sourceTxt = source + "";
        // The new characters are checked as if appended to the end of the current text, whatever
        // the cursor position.
        destTxt = destTxt + sourceTxt;
        boolean isDecimal = CTOCUtils.isDecimal(destTxt);
        if (isDecimal) {
            // Null tells the framework to keep the typed characters unchanged.
            return null;
        }
        // Returning the replaced range of dest puts the old text back, so the edit is dropped.
        return dest.subSequence(dstart, dend);
    }
}
