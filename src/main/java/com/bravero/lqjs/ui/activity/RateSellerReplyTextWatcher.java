/*
 * Caps the seller reply input at 140 characters. onTextChanged shows the current length in
 * tipView, capped at 140. afterTextChanged warns with a toast and cuts back any text longer than
 * 140. Every cut re-enters afterTextChanged, which stops once the length is 140 or less.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class RateSellerReplyTextWatcher implements TextWatcher {
    private CharSequence previousText;
    final RateSellerReplyActivity activity;
    private int selectionStart;
    private int selectionEnd;

    RateSellerReplyTextWatcher(RateSellerReplyActivity rateSellerReplyActivity) {
        activity = rateSellerReplyActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        selectionStart = activity.replyInput.getSelectionStart();
        selectionEnd = activity.replyInput.getSelectionEnd();
        previousText = editable.toString();
        // Any text of 141 characters or more triggers the warning and a trim. Text of exactly 140
        // characters is allowed.
        if (editable.length() > 140) {
            Toast.makeText(activity, "\u6700\u591A\u8F93\u5165140\u5B57\uFF0C\u60A8\u8F93\u5165\u7684\u5DF2\u7ECF\u8D85\u4E86", Toast.LENGTH_SHORT).show();
            // A caret at 0 with no selection cannot be used to find the new input, so the whole
            // text is cut to its first 140 characters.
            if (selectionStart == 0 && selectionEnd == 0) {
                activity.replyInput.setText(previousText.toString().substring(0, 140));
                activity.replyInput.setSelection(previousText.toString().length() - 1);
            } else {
                // Deletes from one before the caret up to the selection end, which removes the
                // character just typed. For example, with 141 characters and the caret at 141, the
                // range 140 to 141 is deleted.
                activity.replyInput.setSelection(selectionEnd);
                editable.delete(selectionStart - 1, selectionEnd);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter never shows more than 140. For example, a length of 141 displays "140" and a
        // length of 37 displays "37".
        if (s.length() >= 140) {
            activity.tipView.setText("140");
        } else {
            activity.tipView.setText(s.length() + "");
        }
    }
}
