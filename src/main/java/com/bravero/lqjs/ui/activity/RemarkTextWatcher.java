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
        // Past 200 characters, the overflowing characters just before the cursor, through the
        // selection end, are deleted. That undoes the excess input, and the cursor is then restored.
        if (lastText.length() > 200) {
            // The delete re-enters this watcher and overwrites selectionStart, so the cursor is
            // worked out first.
            int tempSelection = selectionStart - (lastText.length() - 200);
            s.delete(tempSelection, selectionEnd);
            activity.reasonInput.setText(s);
            activity.reasonInput.setSelection(tempSelection);
        }
    }


}
