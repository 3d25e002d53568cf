package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Caps the remark input at 200 characters.
 */
class RemarkTextWatcher implements TextWatcher {
    private CharSequence lastText;
    private int selectionStart;
    private int selectionEnd;
    private final RefundApplyActivity activity;

    RemarkTextWatcher(RefundApplyActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {

        selectionStart = activity.reasonInput.getSelectionStart();
        selectionEnd = activity.reasonInput.getSelectionEnd();
        // Past 200 characters, the text from just before the cursor to the selection end is
        // deleted. That undoes the last keystroke, and the cursor position is then restored.
        if (lastText.length() > 200) {
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.reasonInput.setText(s);
            activity.reasonInput.setSelection(tempSelection);
        }
    }


}
