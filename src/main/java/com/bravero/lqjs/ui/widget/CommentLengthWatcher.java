/*
 * Text watcher for the comment dialog's input that caps the comment at 140 characters after each
 * edit and then enables the send button.
 */
package com.bravero.lqjs.ui.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class CommentLengthWatcher implements TextWatcher {

    final DetailSendCommentDialog dialog ;
    
    CommentLengthWatcher(DetailSendCommentDialog dialog){
        this.dialog = dialog;
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = dialog.commentInput.getText().toString();
        if (!TextUtils.isEmpty(str)) {
            int length = str.length();
            // Longer text is cut to its first 140 characters with the caret at the end, e.g. a
            // 150-character paste keeps characters 0 to 139; the setText re-enters this watcher,
            // which then sees 140 and stops.
            if (length > 140) {
                dialog.commentInput.setText(str.substring(0, 140));
                dialog.commentInput.setSelection(140);
            }
        }
        // Reached after every edit, including one that empties the input.
        dialog.sendButton.setEnabled(true);
    }

}
