/*
 * Keeps a NumberEditorView's currentNumber in step with its text field, clamping typed values to
 * the range minNumber..maxNumber and moving the cursor to the end after each edit.
 */
package com.bravero.lqjs.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text Watcher for EditText.
 */
class NumberTextWatcher implements TextWatcher {
    final NumberEditorView view;

    NumberTextWatcher(NumberEditorView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Stores the text as it was before each change in the view's textValue.
        view.textValue = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try{
        // parseInt throws on empty text, non-digits or values beyond int range. The catch below
        // drops such edits and leaves currentNumber unchanged.
        int textvalue = Integer.parseInt(s.toString());
        // With max 99, typing 150 rewrites the text to "99" and sets currentNumber to 99. That
        // setText runs this watcher again, and on the second pass the value is in range.
        if (textvalue > view.maxNumber) {
            view.editText.setText(view.maxNumber + "");
            view.currentNumber = view.maxNumber;
        } else if (textvalue < view.minNumber) {
            view.editText.setText(view.minNumber + "");
            view.currentNumber = view.minNumber;
        } else {
            view.currentNumber = textvalue;
        }
        view.editText.setSelection(view.editText.getText().toString().length());
        // The number listener is told only when suppressChange is true, which the increment,
        // decrement and focus listeners set.
        if (view.textChangedListener != null && view.suppressChange) {
            view.textChangedListener.onNumberChanged(view.currentNumber);
        }
        }catch(Exception e){
            //异常没啥含义
        }
    }
}
