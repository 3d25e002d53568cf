/*
 * On gaining focus, places the cursor after the last character of the NumberEditorView's text.
 * suppressChange is set on every focus change, gained or lost, so later edits reach the number
 * listener.
 */
package com.bravero.lqjs.ui.widget;

import android.text.Selection;
import android.text.Spannable;
import android.view.View;

class SelectAllOnFocusListener implements android.view.View.OnFocusChangeListener {
    final NumberEditorView view;

    SelectAllOnFocusListener(NumberEditorView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        view.suppressChange = true;
        if (hasFocus) {
            CharSequence text = view.editText.getText();
            // The selection can only be set on Spannable text, which an EditText's Editable
            // normally is.
            if ((text instanceof Spannable)) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }
        }
    }
}
