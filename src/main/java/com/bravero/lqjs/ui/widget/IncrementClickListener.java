/*
 * Raises a NumberEditorView's value by one per click and no upper bound is checked here. The
 * decrement button is re-enabled once the value is above zero, for example after stepping from 0
 * to 1.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

/**
 * Increment Button OnClickListener
 */
class IncrementClickListener implements View.OnClickListener {
    final NumberEditorView view;

    IncrementClickListener(NumberEditorView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.suppressChange = true;
        view.setText(++view.currentNumber);
        if (view.currentNumber > 0) {
            view.decrementButton.setEnabled(true);
        }
    }
}
