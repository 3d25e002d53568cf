/*
 * Lowers a NumberEditorView's value by one per click and never goes below minNumber.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

/**
 * Decrement Button OnClickListener
 */
class DecrementClickListener implements View.OnClickListener {
    final NumberEditorView view;

    DecrementClickListener(NumberEditorView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // suppressChange is set before the text changes so that the text watcher passes the new
        // value on. At minNumber the click only disables the button: with min 1 and current 2, one
        // click shows 1 and the next click disables decrement.
        view.suppressChange = true;
        if (view.currentNumber == view.minNumber) {
            view.decrementButton.setEnabled(false);
        } else {
            view.setText(--view.currentNumber);
        }
    }
}
