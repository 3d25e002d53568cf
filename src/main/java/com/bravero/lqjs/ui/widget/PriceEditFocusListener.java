/*
 * Hides the soft keyboard whenever a price field gains focus, using the focused view's window
 * token. Losing focus does nothing.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

/**
 * 获得焦点时隐藏软键盘
 */
class PriceEditFocusListener implements View.OnFocusChangeListener {
    final PriceEditorDialog dialog;

    PriceEditFocusListener(PriceEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            dialog.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        
    }
}
