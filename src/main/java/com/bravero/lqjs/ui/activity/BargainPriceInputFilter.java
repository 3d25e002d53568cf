/*
 * Keeps the bargain price field decimal by checking each edit with CTOCUtils.isDecimal before
 * Android applies it.
 */
package com.bravero.lqjs.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;

import com.bravero.lqjs.utility.CTOCUtils;

class BargainPriceInputFilter implements InputFilter {

    final BargainTalkActivity activity;

    BargainPriceInputFilter(BargainTalkActivity activity) {
        this.activity = activity;
    }

    // Rejects the edit when the resulting text would not be a valid decimal.
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The candidate text is the old text with the new input appended at the end, whatever the
        // cursor position; for example, "12" plus "." checks "12.".
        String targetString = dest + "" + source;
        boolean match = CTOCUtils.isDecimal(targetString);
        // Returning null accepts the edit. Returning the replaced part of dest keeps the old text
        // instead, and for a plain insertion that part is empty.
        return !match ? dest.subSequence(dstart, dend) : null;
    }
}
