package com.bravero.lqjs.ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class PriceEditorTouchListener implements View.OnTouchListener {
    final PriceEditorDialog dialog;

    PriceEditorTouchListener(PriceEditorDialog priceEditorDialog) {
        this.dialog = priceEditorDialog;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // On ACTION_DOWN the touched field becomes the keyboard's target and the system
        // soft keyboard is suppressed for it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.dialog.focusedEditText = (EditText) v;
            this.dialog.disableSoftInput(this.dialog.focusedEditText);
        }
        // Returning false lets the EditText still handle the touch itself, so the cursor is placed
        // normally.
        return false;
    }
}
